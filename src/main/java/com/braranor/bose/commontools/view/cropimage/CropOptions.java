/*
 * Carries the source and destination of an image crop plus the wanted output size and encoding,
 * and passes them between Android components as a Parcelable. The Factory maps a
 * Bitmap.CompressFormat to one of three integer codes, and getCompressFormat maps the stored code
 * back. The Parcel constructor and writeToParcel handle the same five fields in the same order, so
 * they must change together.
 */
package com.braranor.bose.commontools.view.cropimage;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CropOptions implements Parcelable {
    public Uri sourceUri;
    public Uri outputUri;
    public int outputWidth;
    public int outputHeight;
    /**
     * Both constructors overwrite this initial FORMAT_JPEG.
     */
    public @OutputFormat
    int outputFormat = FORMAT_JPEG;

    /**
     * These codes are what travels through the Parcel, so renumbering them changes how existing
     * parcelled values are read back.
     */
    public static final int FORMAT_JPEG = 0;
    public static final int FORMAT_PNG = 1;
    public static final int FORMAT_WEBP = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OutputFormat {
    }

    public CropOptions(Uri sourceUri, Uri outputUri, int outputWidth, int outputHeight,
                       @OutputFormat int outputFormat) {
        this.sourceUri = sourceUri;
        this.outputUri = outputUri;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.outputFormat = outputFormat;
    }

    public CropOptions(Parcel in) {
        // Reads two Uris, then width, height and format, in exactly the order writeToParcel writes
        // them; reordering either side shifts every later value.
        sourceUri = in.readParcelable(Uri.class.getClassLoader());
        outputUri = in.readParcelable(Uri.class.getClassLoader());
        outputWidth = in.readInt();
        outputHeight = in.readInt();
        outputFormat = in.readInt();
    }

    /**
     * Lets Android rebuild a CropOptions from a Parcel and create typed arrays when arrays of them
     * are parcelled.
     */
    public static final Creator<CropOptions> CREATOR = new Creator<CropOptions>() {
        @Override
        public CropOptions createFromParcel(Parcel in) {
            return new CropOptions(in);
        }

        @Override
        public CropOptions[] newArray(int size) {
            return new CropOptions[size];
        }
    };

    public Uri getOutputUri() {
        return outputUri;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public float getAspectRatio() {
        // Multiplying by 1.0F forces float division, so 16 by 9 gives about 1.78 instead of 1. The
        // -1 by -1 size from createWithFormat gives 1.0. A height of 0 yields infinity or NaN
        // rather than an exception.
        return 1.0F * outputWidth / (1.0F * outputHeight);
    }

    public Bitmap.CompressFormat getCompressFormat() {
        switch (outputFormat) {
            case FORMAT_JPEG:
                return Bitmap.CompressFormat.JPEG;
            case FORMAT_PNG:
                return Bitmap.CompressFormat.PNG;
            case FORMAT_WEBP:
                return Bitmap.CompressFormat.WEBP;
            // Any code outside the three known ones falls back to JPEG.
            default:
                return Bitmap.CompressFormat.JPEG;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes fields in the order the Parcel constructor reads them and passes the flags on to
        // each Uri.
        parcel.writeParcelable(sourceUri, i);
        parcel.writeParcelable(outputUri, i);
        parcel.writeInt(outputWidth);
        parcel.writeInt(outputHeight);
        parcel.writeInt(outputFormat);
    }

    public static final class Factory {

        /**
         * Reaches createWithSize through createWithFormat, so both dimensions end up as -1.
         */
        public static CropOptions create(@NonNull Uri sourceUri, @NonNull Uri outputUri) {
            return createWithFormat(sourceUri, outputUri, Bitmap.CompressFormat.JPEG);
        }

        public static CropOptions createWithSize(@NonNull Uri sourceUri, @NonNull Uri outputUri,
                                                 int outputWidth, int outputHeight,
                                                 @NonNull Bitmap.CompressFormat outputFormat) {
            // Only PNG and WEBP have cases, so JPEG and any other CompressFormat keep this
            // FORMAT_JPEG default.
            int compressFormat = FORMAT_JPEG;
            switch (outputFormat) {
                case PNG:
                    compressFormat = FORMAT_PNG;
                    break;
                case WEBP:
                    compressFormat = FORMAT_WEBP;
                    break;
            }
            return new CropOptions(sourceUri, outputUri, outputWidth, outputHeight,
                    compressFormat);
        }

        // A size of -1 leaves the output size unset
        public static CropOptions createWithFormat(@NonNull Uri sourceUri,
                                                   @NonNull Uri outputUri,
                                                   @NonNull Bitmap.CompressFormat outputFormat) {
            return createWithSize(sourceUri, outputUri, (-1), (-1), outputFormat);
        }
    }
}
