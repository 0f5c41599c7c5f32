/*
 * Immutable value for one lesson: an id, a title, two int measures, a completion flag, a slide
 * number, an image source and two string lists. Equality, hashing and text cover all nine fields
 * in declaration order.
 */
package improve2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Lesson {

    public final String id;

    public final String title;

    public final int duration;

    public final int length;

    public final boolean completed;

    public final int slideNumber;

    public final String imageSrc;

    public final List<String> learnings;

    public final List<String> suggestedActions;

    public Lesson(String id, String title, int duration, int length, boolean completed, int slideNumber, String imageSrc, List<String> learnings, List<String> suggestedActions) {
        // The id is the one reference field allowed to be null; the four checks throw an exception
        // naming the parameter when title, imageSrc, learnings or suggestedActions is null.
        Intrinsics.checkNotNullParameter(title,"title");
        Intrinsics.checkNotNullParameter(imageSrc,"imageSrc");
        Intrinsics.checkNotNullParameter(learnings,"learnings");
        Intrinsics.checkNotNullParameter(suggestedActions,"suggestedActions");
        this.id = id;

        this.title = title;

        this.duration = duration;

        this.length = length;

        this.completed = completed;

        this.slideNumber = slideNumber;

        this.imageSrc = imageSrc;

        this.learnings = learnings;

        this.suggestedActions = suggestedActions;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof Lesson)) return false;
        Lesson that = (Lesson) other;
        if(!Intrinsics.areEqual(this.id, that.id)) return false;
        if(!Intrinsics.areEqual(this.title, that.title)) return false;
        // Primitive fields compare with != directly, while references go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if(this.duration != that.duration) return false;
        if(this.length != that.length) return false;
        if(this.completed != that.completed) return false;
        if(this.slideNumber != that.slideNumber) return false;
        if(!Intrinsics.areEqual(this.imageSrc, that.imageSrc)) return false;
        if(!Intrinsics.areEqual(this.learnings, that.learnings)) return false;
        if(!Intrinsics.areEqual(this.suggestedActions, that.suggestedActions)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null id contributes 0 and the other references are non-null by construction; each step
        // multiplies by 31 and may overflow int without error.
        var hash = (id == null ? 0 : id.hashCode()) * 31;
        hash = (hash + title.hashCode()) * 31;
        hash = (hash + duration) * 31;
        hash = (hash + length) * 31;
        // completed hashes as 1 or 0, and four more multiplications by 31 follow, so flipping it
        // alone shifts the hash by 31^4 = 923521 (mod 2^32).
        hash = (hash + (completed ? 1 : 0)) * 31;
        hash = (hash + slideNumber) * 31;
        hash = (hash + imageSrc.hashCode()) * 31;
        // List hashes depend on element order, so the same learnings in a different order give a
        // different hash, matching equals.
        hash = (hash + learnings.hashCode()) * 31;
        return hash + suggestedActions.hashCode();
    }

    @Override
    public String toString() {
        return "Lesson(id="+id+", title="+title+", duration="+duration+", length="+length+", completed="+completed+", slideNumber="+slideNumber+", imageSrc="+imageSrc+", learnings="+learnings+", suggestedActions="+suggestedActions+')';
    }
}
