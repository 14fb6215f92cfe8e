package com.evsanor.pressreader.android.mylibrary;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Which issue to open: the title's cid, the issue date and where it comes from. */
public class NewspaperInfo implements Parcelable {
    public String cid;
    public Date issueDate;
    public String serviceName;
    public String edition;
    public String regionName;

    public NewspaperInfo() {
    }

    /** Reads an issue id: the cid in its first 4 characters, then the date as yyyyMMdd. */
    public static NewspaperInfo create(String issueId) {
        NewspaperInfo info = new NewspaperInfo();
        if (issueId != null && issueId.length() >= 12) {
            info.cid = issueId.substring(0, 4);
            try {
                info.issueDate = new SimpleDateFormat("yyyyMMdd", Locale.US).parse(issueId.substring(4, 12));
            } catch (ParseException e) {
                info.issueDate = null;
            }
        }
        return info;
    }

    protected NewspaperInfo(Parcel in) {
        cid = in.readString();
        long date = in.readLong();
        issueDate = date == -1 ? null : new Date(date);
        serviceName = in.readString();
        edition = in.readString();
        regionName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
        dest.writeLong(issueDate != null ? issueDate.getTime() : -1);
        dest.writeString(serviceName);
        dest.writeString(edition);
        dest.writeString(regionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewspaperInfo> CREATOR = new Creator<NewspaperInfo>() {
        @Override
        public NewspaperInfo createFromParcel(Parcel in) {
            return new NewspaperInfo(in);
        }

        @Override
        public NewspaperInfo[] newArray(int size) {
            return new NewspaperInfo[size];
        }
    };
}
