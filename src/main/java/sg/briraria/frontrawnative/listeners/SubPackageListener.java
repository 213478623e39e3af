package sg.briraria.frontrawnative.listeners;

import sg.briraria.frontrawnative.api.responses.subpackagesinfo.SubPackage;

/**
 * Told when a sub-package row is picked.
 */
public interface SubPackageListener {
    void onSubPackageSelected(SubPackage subPackage);
}
