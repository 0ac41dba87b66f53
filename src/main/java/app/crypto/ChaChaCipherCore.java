/*
 * Abstract base combining two roles. The ChaCha stream path builds keystream blocks and XORs them
 * over ByteBuffers. The other role is the read API of a protobuf-style coded input, with zigzag
 * helpers. Subclasses supply the state from chachaRounds, the nonce length and the counter for the
 * cipher path, plus every read method for decoding. processStream starts its block numbers at the
 * counter field.
 */
package app.crypto;

import bytes.BufferXor;

import com.google.crypto.tink.shaded.protobuf.C_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.j;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

public abstract class ChaChaCipherCore {
    public int counter;
    public Object state;

    /**
     * Zigzag decoding maps 0,1,2,3 to 0,-1,1,-2. Example: n=3 gives -1 ^ 1 = -2, and n=4 gives 0 ^
     * 2 = 2.
     */
    public static int zigzagDecode32(int n) {
        return (-(n & 1)) ^ (n >>> 1);
    }

    /**
     * Same mapping for 64-bit values; the unsigned shift keeps the sign bit from spreading before
     * the XOR.
     */
    public static long zigzagDecode64(long n) {
        return (-(n & 1)) ^ (n >>> 1);
    }

    /**
     * The checked exception from the setup call is rethrown as IllegalArgumentException, so
     * callers never handle a checked exception.
     */
    public static j newCodedInput(byte[] buffer, int offset, int length, boolean immutable) {
        j input = new j(buffer, offset, length, immutable);
        try {
            input.l(length);
            return input;
        } catch (C_2 e) {
            throw new IllegalArgumentException(e);
        }
    }

    public abstract int[] chachaRounds(int[] input, int blockCounter);

    public ByteBuffer keyStreamBlock(int blockCounter, byte[] nonce) {
        // The state from chachaRounds is copied and the copy is scrambled by shuffleState. The
        // copy is then added back word by word with wrapping int addition.
        int[] chachaRounds = chachaRounds(ChaChaUtil.toIntArray(nonce), blockCounter);
        int[] shuffled = (int[]) chachaRounds.clone();
        ChaChaUtil.shuffleState(shuffled);
        for (int i = 0; i < chachaRounds.length; i++) {
            chachaRounds[i] = chachaRounds[i] + shuffled[i];
        }
        // 64 bytes hold the 16 int words put writes, so chachaRounds must return at least 16
        // words. Little-endian order fixes the byte layout of the keystream.
        ByteBuffer order = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        order.asIntBuffer().put(chachaRounds, 0, 16);
        return order;
    }

    public void processStream(byte[] nonce, ByteBuffer output, ByteBuffer input) throws GeneralSecurityException {
        // A wrong-sized nonce is rejected before any keystream is made.
        if (nonce.length != getNonceLength()) {
            throw new GeneralSecurityException("The nonce length (in bytes) must be " + getNonceLength());
        }
        int remaining = input.remaining();
        int fullBlocks = remaining / 64;
        // Loops fullBlocks+1 times to cover the tail. Example: 150 bytes XOR 64, 64, then 22 bytes
        // with block numbers counter, counter+1 and counter+2. An exact multiple of 64, or empty
        // input, still computes one extra block and XORs 0 bytes with it.
        for (int block = 0; block < fullBlocks + 1; block++) {
            // counter is read but never advanced here; each block number is counter plus the loop
            // index.
            ByteBuffer keyStreamBlock = keyStreamBlock(this.counter + block, nonce);
            if (block == fullBlocks) {
                int lastBlockLength = remaining % 64;
                BufferXor.xor(output, input, keyStreamBlock, lastBlockLength);
            } else {
                BufferXor.xor(output, input, keyStreamBlock, 64);
            }
        }
    }

    /**
     * The abstract methods from here on, other than getNonceLength and setCounter, form the
     * coded-input read API; the cipher methods above use none of them.
     */
    public abstract boolean hasNext();

    public abstract void checkLastTagWas(int value) throws C_2;

    /**
     * processStream requires every nonce to be exactly this length.
     */
    public abstract int getNonceLength();

    public abstract boolean isAtEnd();

    public abstract int pushLimit(int byteLimit) throws C_2;

    public abstract int readBytes();

    public abstract double readDouble();

    public abstract int readEnum();

    public abstract int readFixed32();

    public abstract long readFixed64();

    public abstract float readFloat();

    public abstract h_2 readMessage();

    public abstract String readStringRequireUtf8();

    public abstract long readRawLittleEndian64();

    public abstract int readRawVarint32();

    public abstract long readRawVarint64();

    public abstract int readSFixed32();

    public abstract long readSInt64();

    public abstract int readSInt32();

    public abstract String readString();

    public abstract int readTag();

    public abstract int readUInt32();

    public abstract long readUInt64();

    public abstract void setCounter(int value);
}
