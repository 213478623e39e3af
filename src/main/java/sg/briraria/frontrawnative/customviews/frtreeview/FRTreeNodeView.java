/*
 * Renders one FRTreeNode as an inflated card. The card shows the member's name coloured by package
 * code, a package image loaded from its URL, and holder and container backgrounds picked from the
 * package name and code. The constructor inflates the layout and looks up the child views. setNode
 * stores the node and reruns setupViewValues, which fills those views from the node's data. Null
 * data or a child id of -999 is shown as an empty slot with a placeholder image.
 */
package sg.briraria.frontrawnative.customviews.frtreeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.frontrowofficial.R;
import com.google.firebase.messaging.FcmExecutors;

import sg.briraria.frontrawnative.api.responses.genealogytree.GenealogyTreeData;

public class FRTreeNodeView extends FrameLayout {

    public FRTreeNode node;

    public View holder;
    public View container;
    public TextView txt_empty;
    public ImageView imgMemberPackage;
    public TextView txtName;
    public ImageView img_direction;

    public FRTreeNodeView(Context context) {
        super(context);

        // Because attachToRoot is true, v is this FrameLayout, and the lookups below search its
        // inflated children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_tree_node, this, true);

        holder = v.findViewById(R.id.holder);
        container = v.findViewById(R.id.container);
        txt_empty = v.findViewById(R.id.txt_empty);
        txtName = v.findViewById(R.id.txt_name);
        imgMemberPackage = v.findViewById(R.id.img_member_package);
        img_direction = v.findViewById(R.id.img_direction);

        // node is still null at this point, so this call does nothing; the views are filled once
        // setNode runs.
        setupViewValues();
    }

    public FRTreeNode getNode() {
        return node;
    }

    public void setNode(FRTreeNode node) {
        this.node = node;
        setupViewValues();
    }

    /**
     * Hides the direction arrow whatever the node's data is.
     */
    private void setNodeDirectionImage(GenealogyTreeData data) {
        img_direction.setVisibility(GONE);
    }

    public final void setupViewValues() {
        // With no node bound, the views keep whatever they showed before.
        if (null != node) {
            int resId;
            GenealogyTreeData data = node.data;
            // A child id of -999 and null data both take the empty-slot branch below.
            if (null != data && data.getChildId() != -999) {
                txtName.setVisibility(View.VISIBLE);
                txt_empty.setVisibility(View.GONE);

                txtName.setText(data.getChildName());

                imgMemberPackage.setVisibility(View.VISIBLE);
                FcmExecutors.loadImage(data.getPackageImageURL(), imgMemberPackage);

                // textcolor
                String code = data.getPackageCode();
                int colorCode;

                if (null != code) {
                    // The match ignores case, so "G" and "g" give the same colour; any unlisted
                    // code falls back to emptyText.
                    switch (code.toLowerCase()) {
                        case "b":
                            colorCode = R.color.bronzeText;
                            break;
                        case "s":
                            colorCode = R.color.silverText;
                            break;
                        case "g":
                            colorCode = R.color.goldText;
                            break;
                        case "p":
                            colorCode = R.color.platinumText;
                            break;
                        default:
                            colorCode = R.color.emptyText;
                    }

                } else {
                    colorCode = R.color.emptyText;
                }

                // Resolves the chosen colour resource id to a colour value through the view's
                // Resources.
                txtName.setTextColor(txtName.getResources().getColor(colorCode));

            } else {
                txtName.setVisibility(View.GONE);
                txt_empty.setVisibility(View.VISIBLE);

                imgMemberPackage.setVisibility(View.VISIBLE);
                imgMemberPackage.setImageResource(R.drawable.img_dummy_user_trans);
            }

            // The holder background uses the package name, but only when a package code exists.
            // Names are tested in order: Platinum, Gold, Silver, then Bronze or Starter. The match
            // is case-sensitive, so a name containing "Gold" gives the gold background.
            if (null != data && null != data.getPackageCode()) {
                if (data.getPackageName().contains("Platinum")) {
                    resId = R.drawable.bg_treenode_platinum;
                } else if (data.getPackageName().contains("Gold")) {
                    resId = R.drawable.bg_treenode_gold;
                } else if (data.getPackageName().contains("Silver")) {
                    resId = R.drawable.bg_treenode_silver;
                } else if (data.getPackageName().contains("Bronze") || data.getPackageName().contains("Starter")) {
                    resId = R.drawable.bg_treenode_bronze;
                } else {
                    resId = R.drawable.bg_treenode_empty;
                }

            } else {
                resId = R.drawable.bg_treenode_empty;
            }
            holder.setBackgroundResource(resId);

            // The container background depends only on whether a package code is present, not on
            // the name.
            if (null != data && null != data.getPackageCode()) {
                container.setBackgroundResource(R.drawable.bg_treenode_common_container);

            } else {
                container.setBackgroundResource(R.drawable.bg_tree_node_empty);
            }

            setNodeDirectionImage(data);
        }
    }
}
