/*
 * Wraps a UUID and writes it to a Parcel as two longs, most significant bits first. CREATOR and
 * fromString build the platform's android.os.ParcelUuid rather than this class, so values read
 * back from a parcel come out as the platform type.
 */
package com.aliyun.iot.breeze;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

/**
 * Parcelable wrapper of a UUID.
 */
public final class ParcelUuid implements Parcelable {

    public static final Parcelable.Creator<android.os.ParcelUuid> CREATOR =
            new Parcelable.Creator<android.os.ParcelUuid>() {
        @Override
        public android.os.ParcelUuid createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes, msb then lsb; swapping them would give a
            // different UUID.
            long msb = in.readLong();
            long lsb = in.readLong();
            UUID uuid = new UUID(msb,lsb);
            return new android.os.ParcelUuid(uuid);
        }

        @Override
        public android.os.ParcelUuid[] newArray(int size) {
            return new android.os.ParcelUuid[size];
        }
    };

    /**
     * Constructor of UUID.
     */
    public ParcelUuid(UUID uuid) {
        mUuid = uuid;
    }

    /**
     * Convenience method to get ParcelUuid object based on UUID string.
     */
    public static android.os.ParcelUuid fromString(String uuid) {
        // UUID.fromString throws IllegalArgumentException for a malformed string.
        return new android.os.ParcelUuid(UUID.fromString(uuid));
    }

    /**
     * Get UUID object from ParcelUuid.
     */
    public UUID getUuid() {
        return mUuid;
    }

    /**
     * Convenience method for get UUID String from ParcelUuid.
     */
    @Override
    public String toString() {
        return mUuid.toString();
    }

    @Override
    public int hashCode() {
        // Delegates to the wrapped UUID, so equal UUIDs hash alike.
        return mUuid.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(mUuid.getMostSignificantBits());
        out.writeLong(mUuid.getLeastSignificantBits());
    }

    private final UUID mUuid;
}
