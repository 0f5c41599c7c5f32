/*
 * Saved view state for a mention-aware text field, carrying the list of selected mention strings
 * together with the parent view state. writeToParcel stores the list and then the parent state,
 * and CREATOR reads them back in that same order, so the two must change together. equals,
 * hashCode and toString all cover both fields.
 */
package app.conversation4;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MentionEditTextSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<MentionEditTextSavedState> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the string list first and then the parent state using this class's loader,
            // matching the order in writeToParcel.
            return new MentionEditTextSavedState(parcel.createStringArrayList(), parcel.readParcelable(MentionEditTextSavedState.class.getClassLoader()));
        }

        @Override
        public Object[] newArray(int i) {
            // Returns an empty typed array of the requested length, as the Parcelable contract
            // requires.
            return new MentionEditTextSavedState[i];
        }
    };
    public final Parcelable baseState;
    public final ArrayList<String> selectedMentions;

    public MentionEditTextSavedState(ArrayList<String> mentions, Parcelable parcelable) {
        super(parcelable);
        Intrinsics.checkNotNullParameter(mentions, "selectedMentions");
        this.selectedMentions = mentions;
        this.baseState = parcelable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MentionEditTextSavedState)) {
            return false;
        }
        MentionEditTextSavedState mentionEditTextSavedState = (MentionEditTextSavedState) obj;
        if (!Intrinsics.areEqual(this.selectedMentions, mentionEditTextSavedState.selectedMentions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baseState, mentionEditTextSavedState.baseState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the list's hash times 31, plus the parent state's hash, or plus 0 when the
        // parent state is null.
        int i = this.selectedMentions.hashCode() * 31;
        Parcelable parcelable = this.baseState;
        return i + (parcelable == null ? 0 : parcelable.hashCode());
    }

    public String toString() {
        ArrayList<String> arrayList = this.selectedMentions;
        Parcelable parcelable = this.baseState;
        return "MentionEditTextState(selectedMentions=" + arrayList + ", baseState=" + parcelable + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeStringList(this.selectedMentions);
        // createFromParcel relies on the order of these two writes.
        parcel.writeParcelable(this.baseState, i);
    }
}
