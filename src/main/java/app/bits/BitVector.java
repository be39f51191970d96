/*
 * Stores a growable sequence of bits packed into an int array, with bit i held at position i & 31
 * of word i / 32. Bits are only ever added at the end, one at a time by append, which appendAll
 * and appendBits call in a loop after growing the array once. getBit, copyToBytes and toString
 * read the bits by index, while xor, equals and hashCode work on whole words.
 */
package app.bits;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    private int words[];//表示具体的bit位
    private int size;//表示有效bit的位数

    public BitVector() {
        size = 0;
        words = new int[1];
    }

    // Ensure that the BitVector can contain `capacity` bits.
    private void ensureCapacity(int capacity) {
        // words.length << 5 is the current capacity in bits, and growth is to exactly the words
        // needed: 33 bits need (33 + 31) / 32 = 2 words.
        if (capacity > words.length << 5) {
            final int[] newValue = newWords(capacity);
            System.arraycopy(words, 0, newValue, 0, words.length);//将原有数据复制到新数组
            words = newValue;//将原有数组用新的数组重新赋值
        }
    }

    public void append(boolean value) {
        ensureCapacity(size + 1);
        if (value) {
            words[size / 32] |= 1 << (size & 31);//当value为true时，将第size位转为1
        }

        ++size;
    }

    public void appendAll(BitVector bitVector) {
        final int num_bits = bitVector.size;

        // Growing once here means the append calls below never reallocate.
        ensureCapacity(size + num_bits);

        for (int i = 0; i < num_bits; ++i) {
            append(bitVector.getBit(i));//按位将bitVector中的值赋给本类
        }
    }

    public void appendBits(int value, int numBits) {
        // Zero is accepted and appends nothing.
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException(
                    "Num bits must be between 0 and 32");
        }

        ensureCapacity(size + numBits);

        while (numBits > 0) {
            // The highest of the low numBits bits goes first, so value 5 with numBits 3 appends
            // true, false, true.
            append(((value >> (numBits - 1)) & 0x1) == 1);//从高位开始读，用boolean值表示
            --numBits;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BitVector)) {
            return false;
        }

        final BitVector other = (BitVector) obj;
        return size == other.size && Arrays.equals(words, other.words);//Arrays.equals()方法是指两个数组是否相等。
    }

    //Copies a range of this vector as bytes to the given destination
    public void copyToBytes(int offset, byte[] target, int start, int numBytes) {

        for (int i = 0; i < numBytes; ++i) {
            int val = 0;

            for (int bit = 0; bit < 8; ++bit) {
                // offset keeps advancing across bytes, so byte i is built from bits offset + 8*i
                // through offset + 8*i + 7.
                if (getBit(offset++)) {
                    // The first bit read lands in the high bit of the byte, the reverse of the
                    // order inside a word.
                    val |= 1 << (7 - bit);
                }
            }

            target[start + i] = (byte) val;
        }
    }

    public void xor(BitVector other) {
        if (size != other.size) {
            throw new IllegalArgumentException("Sizes don't match");
        }

        // Only equal bit counts are accepted, and the loop runs over this vector's words.
        for (int i = 0; i < words.length; ++i) {
            words[i] ^= other.words[i];//当位相异时才为1，相同为0
        }
    }

    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder(size + (size / 8) + 1);
        //每8位为1组，组前加空格，1用X表示，0用.表示
        for (int i = 0; i < size; ++i) {
            // For 10 bits this gives a leading space, eight marks, a space and two marks.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }

            result.append(this.getBit(i) ? 'X' : '.');//将对应字符添加到result末尾
        }

        return result.toString();
    }

    /**
     * Takes the given array as is; clone passes it a copy.
     */
    BitVector(int[] values, int size) {
        this.words = values;
        this.size = size;
    }

    private static int[] newWords(int size) {
        return new int[(size + 31) / 32];
    }

    @Override
    public BitVector clone() {
        return new BitVector(words.clone(), size);
    }

    public boolean getBit(int index) {
        return (words[index / 32] & (1 << (index & 0x1f))) != 0;//先用index / 32找到所在的int，再用index & 0x1f取出其中对应的bit
    }

    public int getSize() {
        return size;
    }

    @Override
    public int hashCode() {
        return size * 31 + Arrays.hashCode(words);//乘31，計算hash值，31是一個质数
    }

    //Return the number of bytes needed to store a vector of this size
    public int getSizeInBytes() {
        // Rounds up, so 9 bits need 2 bytes and 0 bits need 0.
        return (size + 7) / 8;
    }
}//end of class
