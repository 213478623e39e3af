/*
 * Represents one link of a genealogy tree as Gson parses it: parent and child ids, relation and
 * package details, plus the member's dates and account text. After parsing, setChildId and
 * setRelationType let callers rewrite a node's child id and relation in place. isMasterNode turns
 * the numeric masterNode value into a boolean.
 */
package sg.briraria.frontrawnative.api.responses.genealogytree;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenealogyTreeData implements Serializable {

    @SerializedName("packageCode")
    private String packageCode;

    public String getPackageCode() {
        return packageCode;
    }

    public int getParentId() {
        return parentId;
    }

    public int getChildId() {
        return childId;
    }

    public String getEmail() {
        return email;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRelationType() {
        return relationType;
    }

    public String getChildName() {
        return childName;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public String getMemberShipDate() {
        return memberShipDate;
    }

    public String getPackageImageURL() {
        return packageImageURL;
    }

    @SerializedName("parentId")
    private int parentId;

    @SerializedName("childId")
    private int childId;

    @SerializedName("email")
    private String email;

    /**
     * The JSON key is "package", a reserved word in Java, so the field needs another name and the
     * annotation carries the key.
     */
    @SerializedName("package")
    private String packageName;

    @SerializedName("relationType")
    private String relationType;

    @SerializedName("availableNode")
    private String availableNode;

    @SerializedName("childName")
    private String childName;

    @SerializedName("referredBy")
    private String referredBy;

    /**
     * The key is the short form memShipDate; getMemberShipDate returns its text as received,
     * unparsed.
     */
    @SerializedName("memShipDate")
    private String memberShipDate;

    @SerializedName("packageImageURL")
    private String packageImageURL;

    @SerializedName("refAccNo")
    private String refAccNo;

    @SerializedName("relationCount")
    private int relationCount;

    @SerializedName("masterNode")
    private int masterNode;

    @SerializedName("acountNo")
    private String accountNo;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAvailableNode() {
        return availableNode;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    /**
     * Any nonzero value counts as master: 1 or -1 give true, while 0, or a reply without
     * masterNode, gives false.
     */
    public boolean isMasterNode() {
        return (masterNode != 0);
    }
}
