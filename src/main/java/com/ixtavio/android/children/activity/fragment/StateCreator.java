/*
 * Parcelable.Creator that builds FolderListFragment.State from a Parcel through its Parcel
 * constructor. newArray returns a State array of the requested size with every slot null.
 */
package com.ixtavio.android.children.activity.fragment;

import android.os.Parcel;
import android.os.Parcelable;

final class StateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createState(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createStateArray(size);
    }

    public FolderListFragment.State createState(Parcel parcel) {
        return new FolderListFragment.State(parcel);
    }

    public FolderListFragment.State[] createStateArray(int size) {
        return new FolderListFragment.State[size];
    }

}
