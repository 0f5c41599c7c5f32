package com.brasario.px.mobile;

/**
 * Encrypts events while they wait in the queue on disk.
 */
public abstract class Crypto {
    public abstract byte[] encrypt(byte[] data);

    public abstract byte[] decrypt(byte[] data);

    /**
     * Stores events as they are.
     */
    public static Crypto none() {
        return new Crypto() {
            @Override
            public byte[] encrypt(byte[] data) {
                return data;
            }

            @Override
            public byte[] decrypt(byte[] data) {
                return data;
            }
        };
    }
}
