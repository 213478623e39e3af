/*
 * Shows the beneficiary's name, age and relation from the profile passed in the arguments, and
 * wires up the edit icon. onCreate reads the profile from mArguments after super.onCreate and
 * turns its relationship array into relationshipList. onViewCreated then fills the three rows,
 * looking up the relation by id in that list. When the profile has no beneficiary, the rows keep
 * their layout values.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.frontrowofficial.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sg.briraria.frontrawnative.api.responses.userinfo.RelationshipMaster;
import sg.briraria.frontrawnative.api.responses.userinfo.UserInfoResponse;
import sg.briraria.frontrawnative.customviews.KeyValueTextView;

/**
 * Profile page with the user's beneficiary (argument "arg_user_details"); the edit button opens
 * the beneficiary dialog (BeneficiaryAddClickListener).
 */
public class BeneficiaryFragment extends BaseDashFragment {

    public UserInfoResponse userInfoResponse;
    /**
     * Starts empty so that getRelationById returns null, rather than failing, when the profile
     * carries no relationship list.
     */
    public List<RelationshipMaster> relationshipList = new ArrayList<>();
    public KeyValueTextView kvtvName, kvtvAge, kvtvRelation;
    public View imgEdit;

    @Override
    public int getLayout() {
        return R.layout.beneficiary_info;
    }

    @Override
    public void bindViews(View view) {
        kvtvName = view.findViewById(R.id.kvtv_beneficiary_name);
        kvtvAge = view.findViewById(R.id.kvtv_beneficiary_age);
        kvtvRelation = view.findViewById(R.id.kvtv_beneficiary_relation);
        imgEdit = view.findViewById(R.id.img_edit);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments != null)
            userInfoResponse = (UserInfoResponse) mArguments.getSerializable("arg_user_details");
        if (userInfoResponse != null && userInfoResponse.data.relationshipMaster != null)
            relationshipList = Arrays.asList(userInfoResponse.data.relationshipMaster);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (userInfoResponse.data.beneficiaryInfo != null) {
            kvtvName.setValueText(userInfoResponse.data.beneficiaryInfo.name);
            kvtvAge.setValueText(String.valueOf(userInfoResponse.data.beneficiaryInfo.age));
            // If the id matches no relation in the list, the relation row is left as laid out.
            RelationshipMaster relation = getRelationById(userInfoResponse.data.beneficiaryInfo.relationshipId);
            if (relation != null)
                kvtvRelation.setValueText(relation.toString());
        }
        imgEdit.setOnClickListener(new BeneficiaryAddClickListener(this));
    }

    /** The relation with this id, or null. */
    public final RelationshipMaster getRelationById(int id) {
        // Linear search in list order; when ids repeat, the first match wins.
        for (RelationshipMaster relation : relationshipList) {
            if (relation.id == id)
                return relation;
        }
        return null;
    }
}
