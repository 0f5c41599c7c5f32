package app.encoding;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {

    public long byteCount = 0L;

    @Override
    public final void write(byte[] b) {
        byteCount += (long)b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        int count;
        if (off < 0 || off > (count = b.length) || len < 0 || off + len > count || off + len < 0) throw new IndexOutOfBoundsException();
        byteCount += (long)len;
    }

    @Override
    public final void write(int b) {
        ++byteCount;
    }
}
