/*
 * Wraps the genealogy tree reply; the public data field holds the "body" array of nodes and is
 * read directly, without a getter.
 */
package sg.briraria.frontrawnative.api.responses.genealogytree;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.responses.GeneralSuccessResponse;

public class GenealogyTreeResponse extends GeneralSuccessResponse implements Serializable {

    @SerializedName("body")
    public GenealogyTreeData[] data;

}
