package sg.briraria.frontrawnative.chatengine.response;

import java.io.Serializable;

/**
 * A chat user found by a search: chat id, e-mail, full name and the app account number.
 */
public class ChatUserDetails implements Serializable {

    private String id;
    private String email;
    private String fullName;
    private String accountNo;

    public ChatUserDetails(String id, String email, String fullName, String accountNo) {
        this.id = id;
        this.email = email;
        this.fullName = fullName;
        this.accountNo = accountNo;
    }

    public String getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAccountNo() {
        return accountNo;
    }
}
