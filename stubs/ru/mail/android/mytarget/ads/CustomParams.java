package ru.mail.android.mytarget.ads;

/**
 * Stand-in for the older myTarget SDK's targeting parameters (see core.facades.b).
 */
public class CustomParams {

    private int gender;
    private int age;

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
