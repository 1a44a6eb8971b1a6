package app.follow.tasks;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the login fields. The SerializedName annotations give the serialized name of each field.
 */
public class Credentials {
    /**
     * The password is held in plain text in this object.
     */
    @SerializedName("password")
    public String password;
    @SerializedName("userId")
    public long userId;
    @SerializedName("userName")
    public String userName;

    public Credentials(String userName, String password, long userId) {
        this.userName = userName;
        this.password = password;
        this.userId = userId;
    }
}
