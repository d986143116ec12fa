/*
 * Built by Gson from the catalogue JSON, whose keys match the field names, and passed between
 * screens as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so changing one side alone shifts every later field.
 */
package com.brilavel.downloader.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the main list. A MAP element has previews, an info message, the product that locks it
 * (none when free) and the path of its file on the content server.
 */
public class Element implements Parcelable {
    private String name;
    private ElementType type;
    private String image;
    private String infoMessage;
    private String[] previews;
    private String productId;
    private String file;

    protected Element(Parcel in) {
        name = in.readString();
        // The type travels as its constant's name; valueOf turns it back and throws on any name
        // that is not in ElementType.
        type = ElementType.valueOf(in.readString());
        image = in.readString();
        infoMessage = in.readString();
        previews = in.createStringArray();
        productId = in.readString();
        file = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild the object, or an array of them, from a
     * parcel.
     */
    public static final Creator<Element> CREATOR = new Creator<Element>() {
        @Override
        public Element createFromParcel(Parcel in) {
            return new Element(in);
        }

        @Override
        public Element[] newArray(int size) {
            return new Element[size];
        }
    };

    public String getName() {
        return name;
    }

    public ElementType getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public String[] getPreviews() {
        return previews;
    }

    public String getProductId() {
        return productId;
    }

    public String getFile() {
        return file;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type.name());
        dest.writeString(image);
        dest.writeString(infoMessage);
        dest.writeStringArray(previews);
        dest.writeString(productId);
        dest.writeString(file);
    }
}
