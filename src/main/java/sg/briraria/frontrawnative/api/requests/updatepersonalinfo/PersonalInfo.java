/*
 * Personal details kept in public fields. Date of birth and sex are sent as strings, and civil
 * status as an int id.
 */
package sg.briraria.frontrawnative.api.requests.updatepersonalinfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonalInfo implements Serializable {

    @SerializedName("DOB")
    public String DOB;

    @SerializedName("CivilStatusID")
    public int civilStatusID;

    @SerializedName("Sex")
    public String sex;

    @SerializedName("SpouseName")
    public String spouseName;

    @SerializedName("UniqueNo")
    public String uniqueNo;

}
