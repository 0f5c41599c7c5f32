package app.encoding;

import java.lang.annotation.Annotation;

public final class ProtobufTag implements Annotation {

    public final int tag;

    public final IntEncoding intEncoding;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProtobufTag)) return false;
        ProtobufTag other = (ProtobufTag) o;
        return tag == other.tag && intEncoding.equals(other.intEncoding);
    }

    @Override
    public final int hashCode() {
        return (tag ^ 0xde0d66) + (intEncoding.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + intEncoding + ')';
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ProtobufTag.class;
    }

    public ProtobufTag(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }
}
