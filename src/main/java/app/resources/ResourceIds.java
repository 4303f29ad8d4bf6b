/*
 * Holds thirty-seven int arrays of fixed numeric ids, each paired with int constants whose values
 * are positions in that array, so a caller reads one element as STYLEABLE_n[STYLEABLE_n_INDEX_k].
 * The arrays are built once, in the static block at the end, when the class is first initialized.
 * The index constants are compile-time constants that the compiler copies into calling code. No
 * methods and no instance state are declared, so correctness rests on the two listings staying in
 * step: each index constant must be below its array's length and must match the position of the
 * element it is meant to select.
 */
package app.resources;

/**
 * Only static members are declared, so the class is used through its name and no member touches
 * instance state. Because the index constants are constant variables, reading one does not
 * initialize this class. The first read of any array field does initialize it and runs the static
 * block.
 */
public final class ResourceIds {
  /**
   * Eight ids; the constants below name positions 0 through 7, which covers every element. Like
   * each array field here it is a blank final, so the static block must assign it exactly once,
   * and the compiler rejects the class if an assignment is dropped or repeated.
   */
  public static final int[] STYLEABLE_1;

  /**
   * Each index constant is inlined where it is used. Changing its value here does not reach
   * classes compiled against the old value until they are recompiled, and until then such a caller
   * reads a different element, or throws ArrayIndexOutOfBoundsException if the old value is past
   * the end.
   */
  public static final int STYLEABLE_1_INDEX_0 = 0;

  public static final int STYLEABLE_1_INDEX_1 = 1;

  public static final int STYLEABLE_1_INDEX_2 = 2;

  public static final int STYLEABLE_1_INDEX_3 = 3;

  public static final int STYLEABLE_1_INDEX_4 = 4;

  public static final int STYLEABLE_1_INDEX_5 = 5;

  public static final int STYLEABLE_1_INDEX_6 = 6;

  public static final int STYLEABLE_1_INDEX_7 = 7;

  /**
   * Three ids at positions 0 to 2, all named.
   */
  public static final int[] STYLEABLE_2;

  public static final int STYLEABLE_2_INDEX_0 = 0;

  public static final int STYLEABLE_2_INDEX_1 = 1;

  public static final int STYLEABLE_2_INDEX_2 = 2;

  /**
   * Twelve ids; constants 0 through 11 cover every position.
   */
  public static final int[] STYLEABLE_3;

  public static final int STYLEABLE_3_INDEX_0 = 0;

  public static final int STYLEABLE_3_INDEX_1 = 1;

  public static final int STYLEABLE_3_INDEX_2 = 2;

  public static final int STYLEABLE_3_INDEX_3 = 3;

  public static final int STYLEABLE_3_INDEX_4 = 4;

  public static final int STYLEABLE_3_INDEX_5 = 5;

  public static final int STYLEABLE_3_INDEX_6 = 6;

  public static final int STYLEABLE_3_INDEX_7 = 7;

  public static final int STYLEABLE_3_INDEX_8 = 8;

  public static final int STYLEABLE_3_INDEX_9 = 9;

  public static final int STYLEABLE_3_INDEX_10 = 10;

  public static final int STYLEABLE_3_INDEX_11 = 11;

  /**
   * Two ids; both positions are named.
   */
  public static final int[] STYLEABLE_4;

  public static final int STYLEABLE_4_INDEX_0 = 0;

  public static final int STYLEABLE_4_INDEX_1 = 1;

  /**
   * Nineteen ids, positions 0 to 18, but the constants stop at 17. Position 18 can only be read
   * with the literal 18 or with length - 1.
   */
  public static final int[] STYLEABLE_5;

  public static final int STYLEABLE_5_INDEX_0 = 0;

  public static final int STYLEABLE_5_INDEX_1 = 1;

  public static final int STYLEABLE_5_INDEX_2 = 2;

  public static final int STYLEABLE_5_INDEX_3 = 3;

  public static final int STYLEABLE_5_INDEX_4 = 4;

  public static final int STYLEABLE_5_INDEX_5 = 5;

  public static final int STYLEABLE_5_INDEX_6 = 6;

  public static final int STYLEABLE_5_INDEX_7 = 7;

  public static final int STYLEABLE_5_INDEX_8 = 8;

  public static final int STYLEABLE_5_INDEX_9 = 9;

  public static final int STYLEABLE_5_INDEX_10 = 10;

  public static final int STYLEABLE_5_INDEX_11 = 11;

  public static final int STYLEABLE_5_INDEX_12 = 12;

  public static final int STYLEABLE_5_INDEX_13 = 13;

  public static final int STYLEABLE_5_INDEX_14 = 14;

  public static final int STYLEABLE_5_INDEX_15 = 15;

  public static final int STYLEABLE_5_INDEX_16 = 16;

  /**
   * Highest named index for this array; the element after it, the last of the nineteen, is
   * 2130903912.
   */
  public static final int STYLEABLE_5_INDEX_17 = 17;

  /**
   * Forty-two ids at positions 0 to 41. The constants name every position except 38, so their
   * count (41) is one less than the array length and cannot be used to size or loop over it.
   */
  public static final int[] STYLEABLE_6;

  public static final int STYLEABLE_6_INDEX_0 = 0;

  public static final int STYLEABLE_6_INDEX_1 = 1;

  public static final int STYLEABLE_6_INDEX_2 = 2;

  public static final int STYLEABLE_6_INDEX_3 = 3;

  public static final int STYLEABLE_6_INDEX_4 = 4;

  public static final int STYLEABLE_6_INDEX_5 = 5;

  public static final int STYLEABLE_6_INDEX_6 = 6;

  public static final int STYLEABLE_6_INDEX_7 = 7;

  public static final int STYLEABLE_6_INDEX_8 = 8;

  public static final int STYLEABLE_6_INDEX_9 = 9;

  public static final int STYLEABLE_6_INDEX_10 = 10;

  public static final int STYLEABLE_6_INDEX_11 = 11;

  public static final int STYLEABLE_6_INDEX_12 = 12;

  public static final int STYLEABLE_6_INDEX_13 = 13;

  public static final int STYLEABLE_6_INDEX_14 = 14;

  public static final int STYLEABLE_6_INDEX_15 = 15;

  public static final int STYLEABLE_6_INDEX_16 = 16;

  public static final int STYLEABLE_6_INDEX_17 = 17;

  public static final int STYLEABLE_6_INDEX_18 = 18;

  public static final int STYLEABLE_6_INDEX_19 = 19;

  public static final int STYLEABLE_6_INDEX_20 = 20;

  public static final int STYLEABLE_6_INDEX_21 = 21;

  public static final int STYLEABLE_6_INDEX_22 = 22;

  public static final int STYLEABLE_6_INDEX_23 = 23;

  public static final int STYLEABLE_6_INDEX_24 = 24;

  public static final int STYLEABLE_6_INDEX_25 = 25;

  public static final int STYLEABLE_6_INDEX_26 = 26;

  public static final int STYLEABLE_6_INDEX_27 = 27;

  public static final int STYLEABLE_6_INDEX_28 = 28;

  public static final int STYLEABLE_6_INDEX_29 = 29;

  public static final int STYLEABLE_6_INDEX_30 = 30;

  public static final int STYLEABLE_6_INDEX_31 = 31;

  public static final int STYLEABLE_6_INDEX_32 = 32;

  public static final int STYLEABLE_6_INDEX_33 = 33;

  public static final int STYLEABLE_6_INDEX_34 = 34;

  public static final int STYLEABLE_6_INDEX_35 = 35;

  public static final int STYLEABLE_6_INDEX_36 = 36;

  public static final int STYLEABLE_6_INDEX_37 = 37;

  /**
   * The suffix always equals the position, so after INDEX_37 the next name is INDEX_39. Tracing
   * the literal, STYLEABLE_6[STYLEABLE_6_INDEX_39] reads 2130903919, the last value on the fifth
   * row of eight.
   */
  public static final int STYLEABLE_6_INDEX_39 = 39;

  public static final int STYLEABLE_6_INDEX_40 = 40;

  public static final int STYLEABLE_6_INDEX_41 = 41;

  /**
   * Seven ids; constants 0 through 6 name all of them.
   */
  public static final int[] STYLEABLE_7;

  public static final int STYLEABLE_7_INDEX_0 = 0;

  public static final int STYLEABLE_7_INDEX_1 = 1;

  public static final int STYLEABLE_7_INDEX_2 = 2;

  public static final int STYLEABLE_7_INDEX_3 = 3;

  public static final int STYLEABLE_7_INDEX_4 = 4;

  public static final int STYLEABLE_7_INDEX_5 = 5;

  public static final int STYLEABLE_7_INDEX_6 = 6;

  /**
   * Two ids, both named.
   */
  public static final int[] STYLEABLE_8;

  public static final int STYLEABLE_8_INDEX_0 = 0;

  public static final int STYLEABLE_8_INDEX_1 = 1;

  /**
   * Three ids, positions 0 to 2, all named.
   */
  public static final int[] STYLEABLE_9;

  public static final int STYLEABLE_9_INDEX_0 = 0;

  public static final int STYLEABLE_9_INDEX_1 = 1;

  public static final int STYLEABLE_9_INDEX_2 = 2;

  /**
   * Two ids. Its first value is also the only value of STYLEABLE_11, but the two arrays are
   * separate objects and their indices are counted independently.
   */
  public static final int[] STYLEABLE_10;

  public static final int STYLEABLE_10_INDEX_0 = 0;

  public static final int STYLEABLE_10_INDEX_1 = 1;

  /**
   * A one-element array, so 0 is its only valid index and any other index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] STYLEABLE_11;

  public static final int STYLEABLE_11_INDEX_0 = 0;

  /**
   * Two ids, both named.
   */
  public static final int[] STYLEABLE_12;

  public static final int STYLEABLE_12_INDEX_0 = 0;

  public static final int STYLEABLE_12_INDEX_1 = 1;

  /**
   * Three ids, all named.
   */
  public static final int[] STYLEABLE_13;

  public static final int STYLEABLE_13_INDEX_0 = 0;

  public static final int STYLEABLE_13_INDEX_1 = 1;

  public static final int STYLEABLE_13_INDEX_2 = 2;

  /**
   * One id at position 0.
   */
  public static final int[] STYLEABLE_14;

  public static final int STYLEABLE_14_INDEX_0 = 0;

  /**
   * Twenty-one ids, positions 0 to 20. Constants name 0 through 16 and then 19 and 20; positions
   * 17 and 18 hold 2130903909 and 2130903912 and have no name.
   */
  public static final int[] STYLEABLE_15;

  public static final int STYLEABLE_15_INDEX_0 = 0;

  public static final int STYLEABLE_15_INDEX_1 = 1;

  public static final int STYLEABLE_15_INDEX_2 = 2;

  public static final int STYLEABLE_15_INDEX_3 = 3;

  public static final int STYLEABLE_15_INDEX_4 = 4;

  public static final int STYLEABLE_15_INDEX_5 = 5;

  public static final int STYLEABLE_15_INDEX_6 = 6;

  public static final int STYLEABLE_15_INDEX_7 = 7;

  public static final int STYLEABLE_15_INDEX_8 = 8;

  public static final int STYLEABLE_15_INDEX_9 = 9;

  public static final int STYLEABLE_15_INDEX_10 = 10;

  public static final int STYLEABLE_15_INDEX_11 = 11;

  public static final int STYLEABLE_15_INDEX_12 = 12;

  public static final int STYLEABLE_15_INDEX_13 = 13;

  public static final int STYLEABLE_15_INDEX_14 = 14;

  public static final int STYLEABLE_15_INDEX_15 = 15;

  public static final int STYLEABLE_15_INDEX_16 = 16;

  /**
   * Jumps from 16 to 19 because the suffix follows array position.
   * STYLEABLE_15[STYLEABLE_15_INDEX_19] reads 2130903960, the fourth value on the last row.
   */
  public static final int STYLEABLE_15_INDEX_19 = 19;

  public static final int STYLEABLE_15_INDEX_20 = 20;

  /**
   * Three ids, all named.
   */
  public static final int[] STYLEABLE_16;

  public static final int STYLEABLE_16_INDEX_0 = 0;

  public static final int STYLEABLE_16_INDEX_1 = 1;

  public static final int STYLEABLE_16_INDEX_2 = 2;

  /**
   * Ten ids. The constants name positions 1 to 4 and 6 to 9, leaving 0 and 5 without a name.
   */
  public static final int[] STYLEABLE_17;

  /**
   * The first named position here is 1, not 0. STYLEABLE_17[STYLEABLE_17_INDEX_1] reads
   * 2130903367, the value just after the leading 16843277.
   */
  public static final int STYLEABLE_17_INDEX_1 = 1;

  public static final int STYLEABLE_17_INDEX_2 = 2;

  public static final int STYLEABLE_17_INDEX_3 = 3;

  public static final int STYLEABLE_17_INDEX_4 = 4;

  /**
   * Position 5 is skipped, so this reads 2130903876, the value after 2130903812.
   */
  public static final int STYLEABLE_17_INDEX_6 = 6;

  public static final int STYLEABLE_17_INDEX_7 = 7;

  public static final int STYLEABLE_17_INDEX_8 = 8;

  public static final int STYLEABLE_17_INDEX_9 = 9;

  /**
   * Ten ids; constants 0 through 9 cover every position.
   */
  public static final int[] STYLEABLE_18;

  public static final int STYLEABLE_18_INDEX_0 = 0;

  public static final int STYLEABLE_18_INDEX_1 = 1;

  public static final int STYLEABLE_18_INDEX_2 = 2;

  public static final int STYLEABLE_18_INDEX_3 = 3;

  public static final int STYLEABLE_18_INDEX_4 = 4;

  public static final int STYLEABLE_18_INDEX_5 = 5;

  public static final int STYLEABLE_18_INDEX_6 = 6;

  public static final int STYLEABLE_18_INDEX_7 = 7;

  public static final int STYLEABLE_18_INDEX_8 = 8;

  public static final int STYLEABLE_18_INDEX_9 = 9;

  /**
   * Two ids, both named.
   */
  public static final int[] STYLEABLE_19;

  public static final int STYLEABLE_19_INDEX_0 = 0;

  public static final int STYLEABLE_19_INDEX_1 = 1;

  /**
   * Holds the same two values in the same order as STYLEABLE_19, but the static block creates it
   * as a distinct array. The two compare unequal with == and equal with Arrays.equals, and writing
   * an element of one does not change the other.
   */
  public static final int[] STYLEABLE_20;

  public static final int STYLEABLE_20_INDEX_0 = 0;

  public static final int STYLEABLE_20_INDEX_1 = 1;

  /**
   * Two ids, both named.
   */
  public static final int[] STYLEABLE_21;

  public static final int STYLEABLE_21_INDEX_0 = 0;

  public static final int STYLEABLE_21_INDEX_1 = 1;

  /**
   * Three ids, all named. Its last two values match those of STYLEABLE_23; only the first differs.
   */
  public static final int[] STYLEABLE_22;

  public static final int STYLEABLE_22_INDEX_0 = 0;

  public static final int STYLEABLE_22_INDEX_1 = 1;

  public static final int STYLEABLE_22_INDEX_2 = 2;

  /**
   * Three ids, all named.
   */
  public static final int[] STYLEABLE_23;

  public static final int STYLEABLE_23_INDEX_0 = 0;

  public static final int STYLEABLE_23_INDEX_1 = 1;

  public static final int STYLEABLE_23_INDEX_2 = 2;

  /**
   * Three ids, all named.
   */
  public static final int[] STYLEABLE_24;

  public static final int STYLEABLE_24_INDEX_0 = 0;

  public static final int STYLEABLE_24_INDEX_1 = 1;

  public static final int STYLEABLE_24_INDEX_2 = 2;

  /**
   * Five ids; constants 0 through 4 cover every position.
   */
  public static final int[] STYLEABLE_25;

  public static final int STYLEABLE_25_INDEX_0 = 0;

  public static final int STYLEABLE_25_INDEX_1 = 1;

  public static final int STYLEABLE_25_INDEX_2 = 2;

  public static final int STYLEABLE_25_INDEX_3 = 3;

  public static final int STYLEABLE_25_INDEX_4 = 4;

  /**
   * Fourteen ids; constants 0 through 13 cover every position.
   */
  public static final int[] STYLEABLE_26;

  public static final int STYLEABLE_26_INDEX_0 = 0;

  public static final int STYLEABLE_26_INDEX_1 = 1;

  public static final int STYLEABLE_26_INDEX_2 = 2;

  public static final int STYLEABLE_26_INDEX_3 = 3;

  public static final int STYLEABLE_26_INDEX_4 = 4;

  public static final int STYLEABLE_26_INDEX_5 = 5;

  public static final int STYLEABLE_26_INDEX_6 = 6;

  public static final int STYLEABLE_26_INDEX_7 = 7;

  public static final int STYLEABLE_26_INDEX_8 = 8;

  public static final int STYLEABLE_26_INDEX_9 = 9;

  public static final int STYLEABLE_26_INDEX_10 = 10;

  public static final int STYLEABLE_26_INDEX_11 = 11;

  public static final int STYLEABLE_26_INDEX_12 = 12;

  public static final int STYLEABLE_26_INDEX_13 = 13;

  /**
   * Thirty-four ids, positions 0 to 33. Constants name 0 through 26 and 29 through 33; positions
   * 27 and 28 hold 2130903909 and 2130903912 and have no name.
   */
  public static final int[] STYLEABLE_27;

  public static final int STYLEABLE_27_INDEX_0 = 0;

  public static final int STYLEABLE_27_INDEX_1 = 1;

  public static final int STYLEABLE_27_INDEX_2 = 2;

  public static final int STYLEABLE_27_INDEX_3 = 3;

  public static final int STYLEABLE_27_INDEX_4 = 4;

  public static final int STYLEABLE_27_INDEX_5 = 5;

  public static final int STYLEABLE_27_INDEX_6 = 6;

  public static final int STYLEABLE_27_INDEX_7 = 7;

  public static final int STYLEABLE_27_INDEX_8 = 8;

  public static final int STYLEABLE_27_INDEX_9 = 9;

  public static final int STYLEABLE_27_INDEX_10 = 10;

  public static final int STYLEABLE_27_INDEX_11 = 11;

  public static final int STYLEABLE_27_INDEX_12 = 12;

  public static final int STYLEABLE_27_INDEX_13 = 13;

  public static final int STYLEABLE_27_INDEX_14 = 14;

  public static final int STYLEABLE_27_INDEX_15 = 15;

  public static final int STYLEABLE_27_INDEX_16 = 16;

  public static final int STYLEABLE_27_INDEX_17 = 17;

  public static final int STYLEABLE_27_INDEX_18 = 18;

  public static final int STYLEABLE_27_INDEX_19 = 19;

  public static final int STYLEABLE_27_INDEX_20 = 20;

  public static final int STYLEABLE_27_INDEX_21 = 21;

  public static final int STYLEABLE_27_INDEX_22 = 22;

  public static final int STYLEABLE_27_INDEX_23 = 23;

  public static final int STYLEABLE_27_INDEX_24 = 24;

  public static final int STYLEABLE_27_INDEX_25 = 25;

  public static final int STYLEABLE_27_INDEX_26 = 26;

  /**
   * Follows INDEX_26 because positions 27 and 28 are skipped. Counting rows of eight, position 29
   * is the sixth value of the fourth row, so this index reads 2130903963.
   */
  public static final int STYLEABLE_27_INDEX_29 = 29;

  public static final int STYLEABLE_27_INDEX_30 = 30;

  public static final int STYLEABLE_27_INDEX_31 = 31;

  public static final int STYLEABLE_27_INDEX_32 = 32;

  public static final int STYLEABLE_27_INDEX_33 = 33;

  /**
   * One id at position 0.
   */
  public static final int[] STYLEABLE_28;

  public static final int STYLEABLE_28_INDEX_0 = 0;

  /**
   * One id at position 0.
   */
  public static final int[] STYLEABLE_29;

  public static final int STYLEABLE_29_INDEX_0 = 0;

  /**
   * One id at position 0.
   */
  public static final int[] STYLEABLE_30;

  public static final int STYLEABLE_30_INDEX_0 = 0;

  /**
   * Ten ids; constants 0 through 9 cover every position.
   */
  public static final int[] STYLEABLE_31;

  public static final int STYLEABLE_31_INDEX_0 = 0;

  public static final int STYLEABLE_31_INDEX_1 = 1;

  public static final int STYLEABLE_31_INDEX_2 = 2;

  public static final int STYLEABLE_31_INDEX_3 = 3;

  public static final int STYLEABLE_31_INDEX_4 = 4;

  public static final int STYLEABLE_31_INDEX_5 = 5;

  public static final int STYLEABLE_31_INDEX_6 = 6;

  public static final int STYLEABLE_31_INDEX_7 = 7;

  public static final int STYLEABLE_31_INDEX_8 = 8;

  public static final int STYLEABLE_31_INDEX_9 = 9;

  /**
   * Eight ids; constants 0 through 7 cover every position.
   */
  public static final int[] STYLEABLE_32;

  public static final int STYLEABLE_32_INDEX_0 = 0;

  public static final int STYLEABLE_32_INDEX_1 = 1;

  public static final int STYLEABLE_32_INDEX_2 = 2;

  public static final int STYLEABLE_32_INDEX_3 = 3;

  public static final int STYLEABLE_32_INDEX_4 = 4;

  public static final int STYLEABLE_32_INDEX_5 = 5;

  public static final int STYLEABLE_32_INDEX_6 = 6;

  public static final int STYLEABLE_32_INDEX_7 = 7;

  /**
   * Twenty-six ids; constants 0 through 25 cover every position.
   */
  public static final int[] STYLEABLE_33;

  public static final int STYLEABLE_33_INDEX_0 = 0;

  public static final int STYLEABLE_33_INDEX_1 = 1;

  public static final int STYLEABLE_33_INDEX_2 = 2;

  public static final int STYLEABLE_33_INDEX_3 = 3;

  public static final int STYLEABLE_33_INDEX_4 = 4;

  public static final int STYLEABLE_33_INDEX_5 = 5;

  public static final int STYLEABLE_33_INDEX_6 = 6;

  public static final int STYLEABLE_33_INDEX_7 = 7;

  public static final int STYLEABLE_33_INDEX_8 = 8;

  public static final int STYLEABLE_33_INDEX_9 = 9;

  public static final int STYLEABLE_33_INDEX_10 = 10;

  public static final int STYLEABLE_33_INDEX_11 = 11;

  public static final int STYLEABLE_33_INDEX_12 = 12;

  public static final int STYLEABLE_33_INDEX_13 = 13;

  public static final int STYLEABLE_33_INDEX_14 = 14;

  public static final int STYLEABLE_33_INDEX_15 = 15;

  public static final int STYLEABLE_33_INDEX_16 = 16;

  public static final int STYLEABLE_33_INDEX_17 = 17;

  public static final int STYLEABLE_33_INDEX_18 = 18;

  public static final int STYLEABLE_33_INDEX_19 = 19;

  public static final int STYLEABLE_33_INDEX_20 = 20;

  public static final int STYLEABLE_33_INDEX_21 = 21;

  public static final int STYLEABLE_33_INDEX_22 = 22;

  public static final int STYLEABLE_33_INDEX_23 = 23;

  public static final int STYLEABLE_33_INDEX_24 = 24;

  public static final int STYLEABLE_33_INDEX_25 = 25;

  /**
   * Sixteen ids, positions 0 to 15. The constants name 0 through 10, then 12 and 14, so positions
   * 11, 13 and 15 have no name.
   */
  public static final int[] STYLEABLE_34;

  public static final int STYLEABLE_34_INDEX_0 = 0;

  public static final int STYLEABLE_34_INDEX_1 = 1;

  public static final int STYLEABLE_34_INDEX_2 = 2;

  public static final int STYLEABLE_34_INDEX_3 = 3;

  public static final int STYLEABLE_34_INDEX_4 = 4;

  public static final int STYLEABLE_34_INDEX_5 = 5;

  public static final int STYLEABLE_34_INDEX_6 = 6;

  public static final int STYLEABLE_34_INDEX_7 = 7;

  public static final int STYLEABLE_34_INDEX_8 = 8;

  public static final int STYLEABLE_34_INDEX_9 = 9;

  public static final int STYLEABLE_34_INDEX_10 = 10;

  /**
   * Skips 11. With nine values on the first row and seven on the second, position 12 is the fourth
   * value of the second row, 2130903499.
   */
  public static final int STYLEABLE_34_INDEX_12 = 12;

  /**
   * The highest named index, though the array reaches 15. STYLEABLE_34[STYLEABLE_34_INDEX_14]
   * reads 2130904015.
   */
  public static final int STYLEABLE_34_INDEX_14 = 14;

  /**
   * One id at position 0.
   */
  public static final int[] STYLEABLE_35;

  public static final int STYLEABLE_35_INDEX_0 = 0;

  /**
   * Sixty-five ids, so length is 65 and the highest valid index is 64, which matches the last
   * constant. Constants name 0 through 54 and 57 through 64; positions 55 and 56 hold 2130903909
   * and 2130903912.
   */
  public static final int[] STYLEABLE_36;

  public static final int STYLEABLE_36_INDEX_0 = 0;

  public static final int STYLEABLE_36_INDEX_1 = 1;

  public static final int STYLEABLE_36_INDEX_2 = 2;

  public static final int STYLEABLE_36_INDEX_3 = 3;

  public static final int STYLEABLE_36_INDEX_4 = 4;

  public static final int STYLEABLE_36_INDEX_5 = 5;

  public static final int STYLEABLE_36_INDEX_6 = 6;

  public static final int STYLEABLE_36_INDEX_7 = 7;

  public static final int STYLEABLE_36_INDEX_8 = 8;

  public static final int STYLEABLE_36_INDEX_9 = 9;

  public static final int STYLEABLE_36_INDEX_10 = 10;

  public static final int STYLEABLE_36_INDEX_11 = 11;

  public static final int STYLEABLE_36_INDEX_12 = 12;

  public static final int STYLEABLE_36_INDEX_13 = 13;

  public static final int STYLEABLE_36_INDEX_14 = 14;

  public static final int STYLEABLE_36_INDEX_15 = 15;

  public static final int STYLEABLE_36_INDEX_16 = 16;

  public static final int STYLEABLE_36_INDEX_17 = 17;

  public static final int STYLEABLE_36_INDEX_18 = 18;

  public static final int STYLEABLE_36_INDEX_19 = 19;

  public static final int STYLEABLE_36_INDEX_20 = 20;

  public static final int STYLEABLE_36_INDEX_21 = 21;

  public static final int STYLEABLE_36_INDEX_22 = 22;

  public static final int STYLEABLE_36_INDEX_23 = 23;

  public static final int STYLEABLE_36_INDEX_24 = 24;

  public static final int STYLEABLE_36_INDEX_25 = 25;

  public static final int STYLEABLE_36_INDEX_26 = 26;

  public static final int STYLEABLE_36_INDEX_27 = 27;

  public static final int STYLEABLE_36_INDEX_28 = 28;

  public static final int STYLEABLE_36_INDEX_29 = 29;

  public static final int STYLEABLE_36_INDEX_30 = 30;

  public static final int STYLEABLE_36_INDEX_31 = 31;

  public static final int STYLEABLE_36_INDEX_32 = 32;

  public static final int STYLEABLE_36_INDEX_33 = 33;

  public static final int STYLEABLE_36_INDEX_34 = 34;

  public static final int STYLEABLE_36_INDEX_35 = 35;

  public static final int STYLEABLE_36_INDEX_36 = 36;

  public static final int STYLEABLE_36_INDEX_37 = 37;

  public static final int STYLEABLE_36_INDEX_38 = 38;

  public static final int STYLEABLE_36_INDEX_39 = 39;

  public static final int STYLEABLE_36_INDEX_40 = 40;

  public static final int STYLEABLE_36_INDEX_41 = 41;

  public static final int STYLEABLE_36_INDEX_42 = 42;

  public static final int STYLEABLE_36_INDEX_43 = 43;

  public static final int STYLEABLE_36_INDEX_44 = 44;

  public static final int STYLEABLE_36_INDEX_45 = 45;

  public static final int STYLEABLE_36_INDEX_46 = 46;

  public static final int STYLEABLE_36_INDEX_47 = 47;

  public static final int STYLEABLE_36_INDEX_48 = 48;

  public static final int STYLEABLE_36_INDEX_49 = 49;

  public static final int STYLEABLE_36_INDEX_50 = 50;

  public static final int STYLEABLE_36_INDEX_51 = 51;

  public static final int STYLEABLE_36_INDEX_52 = 52;

  public static final int STYLEABLE_36_INDEX_53 = 53;

  public static final int STYLEABLE_36_INDEX_54 = 54;

  /**
   * Follows INDEX_54 because the suffix is the array position. With eight values per row, position
   * 57 is the second value of the eighth row, 2130903946.
   */
  public static final int STYLEABLE_36_INDEX_57 = 57;

  public static final int STYLEABLE_36_INDEX_58 = 58;

  public static final int STYLEABLE_36_INDEX_59 = 59;

  public static final int STYLEABLE_36_INDEX_60 = 60;

  public static final int STYLEABLE_36_INDEX_61 = 61;

  public static final int STYLEABLE_36_INDEX_62 = 62;

  public static final int STYLEABLE_36_INDEX_63 = 63;

  public static final int STYLEABLE_36_INDEX_64 = 64;

  /**
   * Three ids, all named.
   */
  public static final int[] STYLEABLE_37;

  public static final int STYLEABLE_37_INDEX_0 = 0;

  public static final int STYLEABLE_37_INDEX_1 = 1;

  public static final int STYLEABLE_37_INDEX_2 = 2;

  // Attribute id arrays; each constant above is an index into its array.
  static {
    // Each array field is assigned once, here, during class initialization, and every reader
    // shares that one array object. Final fixes only the reference, so a write to an element is
    // seen by every later reader. Every array below lists its values in strictly ascending order.
    // Inserting a value shifts all later positions by one, so every index constant at or after the
    // insertion point has to move with it.
    STYLEABLE_1 = new int[] {
        16842964, 16843919, 16844096, 2130903414, 2130903439, 2130903684, 2130903685, 2130903958
      };
    // Values are consecutive, so position k holds 2130903680 + k for k from 0 to 2.
    STYLEABLE_2 = new int[] { 2130903680, 2130903681, 2130903682 };
    // Twelve values on two rows; position 8 starts the second row with 2130903751.
    STYLEABLE_3 = new int[] {
        2130903108, 2130903118, 2130903119, 2130903121, 2130903122, 2130903123, 2130903536, 2130903537,
        2130903751, 2130903814, 2130904159, 2130904160
      };
    // Position 0 is 16843072 and position 1 is 2130903573.
    STYLEABLE_4 = new int[] { 16843072, 2130903573 };
    // Built through a local first; the local and STYLEABLE_5 end up as the same array object, not
    // a copy.
    int[] attrs = { 
        16843039, 16843040, 16843840, 2130903116, 2130903130, 2130903131, 2130903132, 2130903133, 
        2130903134, 2130903136, 2130903137, 2130903138, 2130903514, 2130903826, 2130903828, 2130903829, 
        2130903832, 2130903909, 2130903912
      };
    // Assigning the local's reference completes the single assignment the blank final requires.
    STYLEABLE_5 = attrs;
    // Six rows of eight, eight, eight, eight, eight and two give the forty-two positions; position
    // 38, the one without a constant, holds 2130903912.
    STYLEABLE_6 = new int[] {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903207, 
        2130903208, 2130903211, 2130903212, 2130903214, 2130903215, 2130903216, 2130903218, 2130903219, 
        2130903220, 2130903221, 2130903222, 2130903223, 2130903224, 2130903229, 2130903230, 2130903231, 
        2130903233, 2130903248, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 
        2130903428, 2130903527, 2130903540, 2130903544, 2130903890, 2130903909, 2130903912, 2130903919, 
        2130904060, 2130904075
      };
    // Seven values matching the seven constants 0 through 6.
    STYLEABLE_7 = new int[] { 2130903206, 2130903225, 2130903226, 2130903227, 2130903906, 2130903925, 2130903926 };
    STYLEABLE_8 = new int[] { 2130903244, 2130903247 };
    STYLEABLE_9 = new int[] { 2130903245, 2130903739, 2130903907 };
    STYLEABLE_10 = new int[] { 2130903128, 2130903129 };
    // Its single value equals position 0 of STYLEABLE_10.
    STYLEABLE_11 = new int[] { 2130903128 };
    STYLEABLE_12 = new int[] { 2130903590, 2130903688 };
    STYLEABLE_13 = new int[] { 16843017, 16843264, 2130903511 };
    STYLEABLE_14 = new int[] { 16843296 };
    // Rows of eight, eight and five give twenty-one positions, so position 16 opens the third row
    // with 2130903890.
    STYLEABLE_15 = new int[] {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903116, 2130903117, 
        2130903340, 2130903414, 2130903539, 2130903541, 2130903542, 2130903543, 2130903545, 2130903546, 
        2130903890, 2130903909, 2130903912, 2130903960, 2130903961
      };
    STYLEABLE_16 = new int[] { 2130903205, 2130903906, 2130903926 };
    // The leading 16843277 at position 0 and 2130903812 at position 5 are the two values no
    // constant selects.
    STYLEABLE_17 = new int[] {
        16843277, 2130903367, 2130903368, 2130903369, 2130903370, 2130903812, 2130903876, 2130904185, 
        2130904186, 2130904187
      };
    STYLEABLE_18 = new int[] {
        16843191, 16843192, 16843193, 16843194, 2130903571, 2130903583, 2130903584, 2130903591, 
        2130903592, 2130903596
      };
    // Same literal contents as the next line, but built separately.
    STYLEABLE_19 = new int[] { 2130903173, 2130904156 };
    STYLEABLE_20 = new int[] { 2130903173, 2130904156 };
    STYLEABLE_21 = new int[] { 2130903909, 2130903912 };
    STYLEABLE_22 = new int[] { 16843958, 16844159, 2130903687 };
    STYLEABLE_23 = new int[] { 16842804, 16844159, 2130903687 };
    STYLEABLE_24 = new int[] { 2130903806, 2130903969, 2130904101 };
    STYLEABLE_25 = new int[] { 16843093, 16843097, 16843173, 2130903710, 2130903909 };
    // Fourteen values on rows of eight and six; position 13 is 2130903758.
    STYLEABLE_26 = new int[] { 
        2130903116, 2130903414, 2130903569, 2130903570, 2130903575, 2130903576, 2130903580, 2130903581, 
        2130903582, 2130903594, 2130903595, 2130903596, 2130903604, 2130903758
      };
    // Rows of eight ending with a row of two give thirty-four positions; position 33 is
    // 2130904122.
    STYLEABLE_27 = new int[] {
        16842931, 16842964, 16842973, 16843039, 2130903145, 2130903386, 2130903387, 2130903405, 
        2130903414, 2130903520, 2130903570, 2130903572, 2130903574, 2130903575, 2130903576, 2130903577, 
        2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903593, 
        2130903596, 2130903597, 2130903758, 2130903909, 2130903912, 2130903963, 2130903964, 2130903965, 
        2130903966, 2130904122
      };
    STYLEABLE_28 = new int[] { 2130903739 };
    STYLEABLE_29 = new int[] { 2130903565 };
    STYLEABLE_30 = new int[] { 2130903135 };
    // The run is ascending but not consecutive: 2130903340 does not appear, so position 5 holds
    // 2130903341.
    STYLEABLE_31 = new int[] {
        2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 2130903341, 2130903342, 2130903343, 
        2130903344, 2130903345
      };
    STYLEABLE_32 = new int[] {
        16843039, 2130903077, 2130903091, 2130903113, 2130903116, 2130903117, 2130903414, 2130903749
      };
    // The run skips 2130904004 and 2130904006, so positions 22 and 23 hold 2130904005 and
    // 2130904007 rather than consecutive values.
    STYLEABLE_33 = new int[] {
        2130903982, 2130903983, 2130903984, 2130903985, 2130903986, 2130903987, 2130903988, 2130903989, 
        2130903990, 2130903991, 2130903992, 2130903993, 2130903994, 2130903995, 2130903996, 2130903997, 
        2130903998, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904005, 2130904007, 
        2130904008, 2130904009
      };
    // The first row holds nine values rather than eight, which shifts the position count for the
    // second row to start at 9.
    STYLEABLE_34 = new int[] {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 
        16843108, 16843692, 16844165, 2130903499, 2130903508, 2130904015, 2130904070
      };
    STYLEABLE_35 = new int[] { 2130904065 };
    // Eight full rows plus one value on the last row give sixty-five positions, and position 64 is
    // that lone value, 2130903975.
    STYLEABLE_36 = new int[] {
        16842766, 16842906, 16843039, 16843071, 16843088, 2130903149, 2130903150, 2130903151, 
        2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 
        2130903346, 2130903347, 2130903348, 2130903349, 2130903350, 2130903351, 2130903420, 2130903421, 
        2130903422, 2130903423, 2130903424, 2130903425, 2130903430, 2130903431, 2130903432, 2130903433, 
        2130903434, 2130903435, 2130903436, 2130903440, 2130903522, 2130903523, 2130903524, 2130903525, 
        2130903530, 2130903531, 2130903532, 2130903533, 2130903836, 2130903837, 2130903838, 2130903839, 
        2130903840, 2130903849, 2130903850, 2130903851, 2130903862, 2130903863, 2130903864, 2130903909, 
        2130903912, 2130903946, 2130903947, 2130903948, 2130903949, 2130903950, 2130903973, 2130903974, 
        2130903975
      };
    // Three values matching constants 0 through 2; the last literal assignment in the block, after
    // which every array field holds its array.
    STYLEABLE_37 = new int[] { 16842804, 2130903426, 2130903427 };
  }
}
