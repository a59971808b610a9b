/*
 * Holds a user's display fields (nickname, name card, face URL, user and identifier) and lets them
 * pass between Android components as a Parcelable. writeToParcel writes the five strings in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.solbeza.tim.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomTIMUserProfile implements Parcelable {

    private String nickName;
    private String nameCard;
    private String faceUrl;
    private String user;
    private String identifier;

    public CustomTIMUserProfile() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side without
     * the other swaps values between fields.
     */
    public CustomTIMUserProfile(Parcel in) {
        nickName = in.readString();
        nameCard = in.readString();
        faceUrl = in.readString();
        user = in.readString();
        identifier = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android looks it up by this exact field name to rebuild
     * instances and arrays.
     */
    public static final Creator<CustomTIMUserProfile> CREATOR = new Creator<CustomTIMUserProfile>() {
        @Override
        public CustomTIMUserProfile createFromParcel(Parcel in) {
            return new CustomTIMUserProfile(in);
        }

        @Override
        public CustomTIMUserProfile[] newArray(int size) {
            return new CustomTIMUserProfile[size];
        }
    };

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, and readString gives null back, so unset fields survive
        // the round trip as null.
        dest.writeString(nickName);
        dest.writeString(nameCard);
        dest.writeString(faceUrl);
        dest.writeString(user);
        dest.writeString(identifier);
    }

    @Override
    public String toString() {
        return "CustomTIMUserProfile{" +
                "nickName='" + nickName + '\'' +
                ", nameCard='" + nameCard + '\'' +
                ", faceUrl='" + faceUrl + '\'' +
                ", user='" + user + '\'' +
                ", identifier='" + identifier + '\'' +
                '}';
    }


}
