package app.decoder;

/** A GIF frame decoder's needs: where it takes its byte buffers from. */
public interface FrameDecoder {
    interface BufferProvider {
        byte[] obtainBytes(int size);
    }
}
