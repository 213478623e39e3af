package sg.briraria.frontrawnative.utils;

/** Base of the config helpers that ConfigFetchCompleteListener works with. */
public abstract class BaseConfigUtils {
}
