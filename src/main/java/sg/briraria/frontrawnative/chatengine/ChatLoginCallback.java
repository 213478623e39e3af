/*
 * Completes a chat login for the user described in a GetChatterIdRequest. On success it rejects
 * ids containing a dot and starts an asynchronous update of the signed-in Firebase user's display
 * name and photo. It also writes a contact record under the app's contacts path in the Realtime
 * Database. It then reports the chatter id at once, without waiting for either write. On error it
 * passes the exception straight to the callback.
 */
package sg.briraria.frontrawnative.chatengine;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzav;
import com.google.firebase.auth.api.internal.zzdu;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.ixnoto.android.core.ChatManager;
import org.ixnoto.android.core.ContactWriteListener;
import org.ixnoto.android.core.ProfileUpdateFailureListener;
import org.ixnoto.android.core.ProfileUpdateCompleteListener;
import org.ixnoto.android.core.authentication.ChatAuthentication;
import org.ixnoto.android.core.users.models.IChatUser;
import org.ixnoto.android.core.users.models.exception.ChatUserIdException;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.chatengine.requests.GetChatterIdRequest;
import sg.briraria.frontrawnative.chatengine.response.GetChatterIdResponse;

public final class ChatLoginCallback implements ChatAuthentication.OnChatLoginCallback {
    public final GetChatterIdRequest request;
    public final APICallback callback;

    public ChatLoginCallback(GetChatterIdRequest request, APICallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void onChatLoginError(Exception e) {
        this.callback.onCallFailed(e);
    }

    /**
     * The id becomes a Realtime Database key below, and Firebase keys may not contain '.', so such
     * ids throw ChatUserIdException before anything is written.
     */
    public void onChatLoginSuccess(IChatUser currentUser) {
        if (currentUser.getId().contains("."))
            throw new ChatUserIdException("Id Field contains invalid char");
        String imageUrl = request.getDpUrl();
        Uri uri = null;
        String displayName = request.getName();
        String email = request.getEmail().toLowerCase();
        final boolean nullDisplayName = displayName == null;
        final boolean nullPhotoUri;
        if (imageUrl == null || imageUrl.length() <= 0) {
            nullPhotoUri = false;
        } else {
            uri = Uri.parse(imageUrl);
            if (uri == null) {
                nullPhotoUri = true;
            } else {
                nullPhotoUri = false;
            }
        }

        if (nullPhotoUri) {
            uri = null;
        }
        // photoUrl stays null when dpUrl is null or empty; otherwise it is the parsed Uri's string
        // form.
        String photoUrl = null;
        if (uri != null) {
            photoUrl = uri.toString();
        }
        // Update the signed-in Firebase user's display name and photo
        final UserProfileChangeRequest profileChangeRequest = new UserProfileChangeRequest(displayName, photoUrl, nullDisplayName, nullPhotoUri);
        // Needs a signed-in user: the current user is read from the default instance's zzf, and
        // its zzc() selects the FirebaseAuth instance used below.
        final FirebaseUser specifiedUser = FirebaseAuth.getInstance().zzf;
        final FirebaseAuth auth = FirebaseAuth.getInstance(specifiedUser.zzc());
        final zzas authApi = auth.zze_2;
        final FirebaseApp app = auth.zza;
        final FirebaseAuth.zzb listener = auth.new zzb();
        // The zzdu call gets the app, the user and the zzb listener before it is submitted through
        // zzb; the resulting task is then continued with zzav.
        final zzff apiCall = new zzdu(profileChangeRequest);
        apiCall.zza(app);
        apiCall.zza(specifiedUser);
        apiCall.zza((Object) listener);
        apiCall.zza(listener);
        final Task updateTask = authApi.zzb(apiCall).continueWithTask(new zzav(authApi, apiCall));
        // Both listeners run on the main thread, and the outcome of the profile update has no
        // effect on the callback at the end of this method.
        updateTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ProfileUpdateCompleteListener());
        updateTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ProfileUpdateFailureListener());
        final ChatManager instance = ChatManager.getInstance();
        final ContactCreatedCallback contactCreatedCallback = new ContactCreatedCallback();

        // Store the user as a contact of this chat app
        final Map<String, Object> map = new HashMap<>();
        // lastname is always empty, timestamp is the current epoch milliseconds, and account_no
        // holds the app user id, the same key ChatEngine reads from a searched user's extras.
        map.put("uid", currentUser.getId());
        map.put("email", request.getEmail());
        map.put("firstname", displayName);
        map.put("lastname", "");
        map.put("timestamp", new Date().getTime());
        map.put("imageurl", imageUrl);
        map.put("account_no", request.getAppUserId());
        // The final path is /apps/<appId>/contacts/<user id>. setValue replaces any record already
        // stored at that id, and ContactWriteListener receives the write result together with the
        // ChatManager and ContactCreatedCallback.
        final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("/apps/" + ChatManager.Configuration.appId + "/contacts");
        databaseReference.child(currentUser.getId()).setValue(map, (new ContactWriteListener(instance, contactCreatedCallback)));
        // Runs right after the write is scheduled, so success is reported before the profile
        // update or the contact write completes.
        callback.onCallSuccess(new GetChatterIdResponse(currentUser.getId()));
    }
}
