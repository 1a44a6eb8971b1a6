package app.follow.tasks;

import c.d.d.u.b_2;

/**
 * Holds the login fields. The b_2 annotations give the serialized name of each field.
 */
public class Credentials {
    /**
     * The password is held in plain text in this object.
     */
    @b_2("password")
    public String password;
    @b_2("userId")
    public long userId;
    @b_2("userName")
    public String userName;

    public Credentials(String userName, String password, long userId) {
        this.userName = userName;
        this.password = password;
        this.userId = userId;
    }
}
