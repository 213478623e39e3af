/*
 * Binary tree node that holds one GenealogyTreeData record and optional left and right children,
 * either of which may be null.
 */
package sg.briraria.frontrawnative.customviews.frtreeview;

import sg.briraria.frontrawnative.api.responses.genealogytree.GenealogyTreeData;

public class FRTreeNode {
    public FRTreeNode leftChild, rightChild;
    public GenealogyTreeData data;

    public FRTreeNode(GenealogyTreeData data) {
        this.data = data;
    }
}
