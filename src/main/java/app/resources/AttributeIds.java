/*
 * Holds fixed tables for reading groups of styled attributes. Each int[] lists resource ids, and
 * each INDEX constant is a position in one of those arrays, so a value read back for a whole array
 * can be picked out by name instead of by a bare number. Array names give the first id in hex, and
 * add the last id, or a middle one, where two arrays would otherwise share a name: 16842964 is
 * 0x010100D4 and 2130969798 is 0x7F0404C6, the two ends of ATTRS_010100D4_7F0404C6. An INDEX
 * constant and its array must change together, because inserting or dropping an id shifts every
 * later position. The final keyword fixes only each array reference, not its elements, so any
 * write to an element is seen by every reader; callers must treat the arrays as read-only.
 */
package app.resources;

/**
 * Attribute id arrays used to read styled attributes, and the positions of single
 * attributes inside them. Arrays are named after the resource ids they start with
 * (and end with, where that alone is ambiguous); an INDEX constant is a position
 * inside the array whose name it carries.
 */
public final class AttributeIds {

    /**
     * Positions 0 to 7 in ATTRS_010100D4_7F0404C6, which has exactly eight entries, so INDEX_7 is
     * its last slot; INDEX_3, for example, selects 2130969063.
     */
    public static final int ATTRS_010100D4_7F0404C6_INDEX_0 = 0;
    public static final int ATTRS_010100D4_7F0404C6_INDEX_1 = 1;
    public static final int ATTRS_010100D4_7F0404C6_INDEX_2 = 2;
    public static final int ATTRS_010100D4_7F0404C6_INDEX_3 = 3;
    public static final int ATTRS_010100D4_7F0404C6_INDEX_4 = 4;
    public static final int ATTRS_010100D4_7F0404C6_INDEX_5 = 5;
    public static final int ATTRS_010100D4_7F0404C6_INDEX_6 = 6;
    public static final int ATTRS_010100D4_7F0404C6_INDEX_7 = 7;

    /**
     * Positions in the three-entry ATTRS_7F040322; INDEX_0 selects its first id 2130969378, which
     * is 0x7F040322 and so gives the array its name.
     */
    public static final int ATTRS_7F040322_INDEX_0 = 0;
    public static final int ATTRS_7F040322_INDEX_1 = 1;
    public static final int ATTRS_7F040322_INDEX_2 = 2;

    /**
     * Positions 0 to 11 cover all twelve entries of ATTRS_7F040082. INDEX_6 selects 2130969215 and
     * INDEX_11 selects 2130970063, so inserting an id near the front of the array would move both.
     */
    public static final int ATTRS_7F040082_INDEX_0 = 0;
    public static final int ATTRS_7F040082_INDEX_1 = 1;
    public static final int ATTRS_7F040082_INDEX_2 = 2;
    public static final int ATTRS_7F040082_INDEX_3 = 3;
    public static final int ATTRS_7F040082_INDEX_4 = 4;
    public static final int ATTRS_7F040082_INDEX_5 = 5;
    public static final int ATTRS_7F040082_INDEX_6 = 6;
    public static final int ATTRS_7F040082_INDEX_7 = 7;
    public static final int ATTRS_7F040082_INDEX_8 = 8;
    public static final int ATTRS_7F040082_INDEX_9 = 9;
    public static final int ATTRS_7F040082_INDEX_10 = 10;
    public static final int ATTRS_7F040082_INDEX_11 = 11;

    /**
     * Positions in ATTRS_0101011F_01010120_7F040478, which holds 22 ids, so valid positions run 0
     * to 21; the highest constant here, INDEX_20, selects 2130969712, the next-to-last entry.
     */
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_0 = 0;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_1 = 1;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_2 = 2;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_3 = 3;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_4 = 4;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_5 = 5;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_6 = 6;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_7 = 7;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_8 = 8;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_9 = 9;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_10 = 10;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_11 = 11;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_12 = 12;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_13 = 13;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_14 = 14;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_15 = 15;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_16 = 16;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_17 = 17;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_18 = 18;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_19 = 19;
    public static final int ATTRS_0101011F_01010120_7F040478_INDEX_20 = 20;

    /**
     * The only named position in ATTRS_0101013F. Counting from 16843071 at position 0, position 3
     * of that thirteen-entry array holds 2130968785.
     */
    public static final int ATTRS_0101013F_INDEX_3 = 3;

    /**
     * Positions in the 42-entry ATTRS_01010034_7F040565, valid from 0 to 41; INDEX_41 selects its
     * final id 2130969957, the 0x7F040565 in its name.
     */
    public static final int ATTRS_01010034_7F040565_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F040565_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F040565_INDEX_2 = 2;
    public static final int ATTRS_01010034_7F040565_INDEX_3 = 3;
    public static final int ATTRS_01010034_7F040565_INDEX_4 = 4;
    public static final int ATTRS_01010034_7F040565_INDEX_5 = 5;
    public static final int ATTRS_01010034_7F040565_INDEX_6 = 6;
    public static final int ATTRS_01010034_7F040565_INDEX_7 = 7;
    public static final int ATTRS_01010034_7F040565_INDEX_8 = 8;
    public static final int ATTRS_01010034_7F040565_INDEX_9 = 9;
    public static final int ATTRS_01010034_7F040565_INDEX_10 = 10;
    public static final int ATTRS_01010034_7F040565_INDEX_11 = 11;
    public static final int ATTRS_01010034_7F040565_INDEX_12 = 12;
    public static final int ATTRS_01010034_7F040565_INDEX_13 = 13;
    public static final int ATTRS_01010034_7F040565_INDEX_14 = 14;
    public static final int ATTRS_01010034_7F040565_INDEX_15 = 15;
    public static final int ATTRS_01010034_7F040565_INDEX_16 = 16;
    public static final int ATTRS_01010034_7F040565_INDEX_17 = 17;
    public static final int ATTRS_01010034_7F040565_INDEX_18 = 18;
    public static final int ATTRS_01010034_7F040565_INDEX_19 = 19;
    public static final int ATTRS_01010034_7F040565_INDEX_20 = 20;
    public static final int ATTRS_01010034_7F040565_INDEX_21 = 21;
    public static final int ATTRS_01010034_7F040565_INDEX_22 = 22;
    public static final int ATTRS_01010034_7F040565_INDEX_23 = 23;
    public static final int ATTRS_01010034_7F040565_INDEX_24 = 24;
    public static final int ATTRS_01010034_7F040565_INDEX_25 = 25;
    public static final int ATTRS_01010034_7F040565_INDEX_26 = 26;
    public static final int ATTRS_01010034_7F040565_INDEX_27 = 27;
    public static final int ATTRS_01010034_7F040565_INDEX_28 = 28;
    public static final int ATTRS_01010034_7F040565_INDEX_29 = 29;
    public static final int ATTRS_01010034_7F040565_INDEX_30 = 30;
    public static final int ATTRS_01010034_7F040565_INDEX_31 = 31;
    public static final int ATTRS_01010034_7F040565_INDEX_32 = 32;
    public static final int ATTRS_01010034_7F040565_INDEX_33 = 33;
    public static final int ATTRS_01010034_7F040565_INDEX_34 = 34;
    public static final int ATTRS_01010034_7F040565_INDEX_35 = 35;
    public static final int ATTRS_01010034_7F040565_INDEX_36 = 36;
    public static final int ATTRS_01010034_7F040565_INDEX_37 = 37;
    /**
     * Takes its value from its suffix, not from its place in this list, so it is position 39 even
     * though it comes straight after INDEX_37.
     */
    public static final int ATTRS_01010034_7F040565_INDEX_39 = 39;
    public static final int ATTRS_01010034_7F040565_INDEX_40 = 40;
    public static final int ATTRS_01010034_7F040565_INDEX_41 = 41;

    /**
     * Positions in the two-entry ATTRS_7F04011D: 0 selects 2130968861 and 1 selects 2130968864.
     */
    public static final int ATTRS_7F04011D_INDEX_0 = 0;
    public static final int ATTRS_7F04011D_INDEX_1 = 1;

    /**
     * Positions in ATTRS_7F04011E, whose three ids start at 2130968862, one above the first id of
     * ATTRS_7F04011D, which is why the two hex names differ only in their last digit.
     */
    public static final int ATTRS_7F04011E_INDEX_0 = 0;
    public static final int ATTRS_7F04011E_INDEX_1 = 1;
    public static final int ATTRS_7F04011E_INDEX_2 = 2;

    /**
     * Positions 0 to 23 cover every entry of the 24-entry ATTRS_7F04012C; INDEX_23 selects its
     * last id 2130970003.
     */
    public static final int ATTRS_7F04012C_INDEX_0 = 0;
    public static final int ATTRS_7F04012C_INDEX_1 = 1;
    public static final int ATTRS_7F04012C_INDEX_2 = 2;
    public static final int ATTRS_7F04012C_INDEX_3 = 3;
    public static final int ATTRS_7F04012C_INDEX_4 = 4;
    public static final int ATTRS_7F04012C_INDEX_5 = 5;
    public static final int ATTRS_7F04012C_INDEX_6 = 6;
    public static final int ATTRS_7F04012C_INDEX_7 = 7;
    public static final int ATTRS_7F04012C_INDEX_8 = 8;
    public static final int ATTRS_7F04012C_INDEX_9 = 9;
    public static final int ATTRS_7F04012C_INDEX_10 = 10;
    public static final int ATTRS_7F04012C_INDEX_11 = 11;
    public static final int ATTRS_7F04012C_INDEX_12 = 12;
    public static final int ATTRS_7F04012C_INDEX_13 = 13;
    public static final int ATTRS_7F04012C_INDEX_14 = 14;
    public static final int ATTRS_7F04012C_INDEX_15 = 15;
    public static final int ATTRS_7F04012C_INDEX_16 = 16;
    public static final int ATTRS_7F04012C_INDEX_17 = 17;
    public static final int ATTRS_7F04012C_INDEX_18 = 18;
    public static final int ATTRS_7F04012C_INDEX_19 = 19;
    public static final int ATTRS_7F04012C_INDEX_20 = 20;
    public static final int ATTRS_7F04012C_INDEX_21 = 21;
    public static final int ATTRS_7F04012C_INDEX_22 = 22;
    public static final int ATTRS_7F04012C_INDEX_23 = 23;

    /**
     * Positions in the two-entry ATTRS_7F0402DC, whose ids 2130969308 and 2130969309 are adjacent.
     */
    public static final int ATTRS_7F0402DC_INDEX_0 = 0;
    public static final int ATTRS_7F0402DC_INDEX_1 = 1;

    /**
     * Positions in ATTRS_7F04009B_7F04009C. Its name carries a second id because ATTRS_7F04009B
     * starts with the same 2130968731; INDEX_1 selects 2130968732, the entry only this array has.
     */
    public static final int ATTRS_7F04009B_7F04009C_INDEX_0 = 0;
    public static final int ATTRS_7F04009B_7F04009C_INDEX_1 = 1;

    /**
     * Positions in the 17-entry ATTRS_0101000E_7F0405C7, valid from 0 to 16; INDEX_16 selects
     * 2130970055, its last id.
     */
    public static final int ATTRS_0101000E_7F0405C7_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F0405C7_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F0405C7_INDEX_2 = 2;
    public static final int ATTRS_0101000E_7F0405C7_INDEX_3 = 3;
    public static final int ATTRS_0101000E_7F0405C7_INDEX_4 = 4;
    public static final int ATTRS_0101000E_7F0405C7_INDEX_5 = 5;
    public static final int ATTRS_0101000E_7F0405C7_INDEX_6 = 6;
    public static final int ATTRS_0101000E_7F0405C7_INDEX_7 = 7;
    public static final int ATTRS_0101000E_7F0405C7_INDEX_8 = 8;
    public static final int ATTRS_0101000E_7F0405C7_INDEX_9 = 9;
    public static final int ATTRS_0101000E_7F0405C7_INDEX_10 = 10;
    public static final int ATTRS_0101000E_7F0405C7_INDEX_11 = 11;
    public static final int ATTRS_0101000E_7F0405C7_INDEX_12 = 12;
    /**
     * Holds 15, so it selects 2130969732; positions 13 and 14, holding 2130969712 and 2130969720,
     * lie between it and INDEX_12 and have no constant in this list.
     */
    public static final int ATTRS_0101000E_7F0405C7_INDEX_15 = 15;
    public static final int ATTRS_0101000E_7F0405C7_INDEX_16 = 16;

    /**
     * Sole position of the one-entry ATTRS_7F04009B; 0 is also the only valid index there.
     */
    public static final int ATTRS_7F04009B_INDEX_0 = 0;

    /**
     * Positions in the three-entry ATTRS_01010109, which holds 16843017, 16843264 and then
     * 2130969185.
     */
    public static final int ATTRS_01010109_INDEX_0 = 0;
    public static final int ATTRS_01010109_INDEX_1 = 1;
    public static final int ATTRS_01010109_INDEX_2 = 2;

    /**
     * Positions 0 to 5 cover all six entries of ATTRS_01010220; INDEX_1 selects 16843916 and
     * INDEX_2 selects 2130969748, the first of four consecutive ids.
     */
    public static final int ATTRS_01010220_INDEX_0 = 0;
    public static final int ATTRS_01010220_INDEX_1 = 1;
    public static final int ATTRS_01010220_INDEX_2 = 2;
    public static final int ATTRS_01010220_INDEX_3 = 3;
    public static final int ATTRS_01010220_INDEX_4 = 4;
    public static final int ATTRS_01010220_INDEX_5 = 5;

    /**
     * Positions in the 22-entry ATTRS_010100D4_7F040592, valid from 0 to 21. Its name needs the
     * last id because ATTRS_010100D4_7F0404C6 and ATTRS_010100D4_7F04008B start with the same
     * 16842964.
     */
    public static final int ATTRS_010100D4_7F040592_INDEX_0 = 0;
    public static final int ATTRS_010100D4_7F040592_INDEX_1 = 1;
    public static final int ATTRS_010100D4_7F040592_INDEX_2 = 2;
    public static final int ATTRS_010100D4_7F040592_INDEX_3 = 3;
    public static final int ATTRS_010100D4_7F040592_INDEX_4 = 4;
    public static final int ATTRS_010100D4_7F040592_INDEX_5 = 5;
    public static final int ATTRS_010100D4_7F040592_INDEX_6 = 6;
    public static final int ATTRS_010100D4_7F040592_INDEX_7 = 7;
    public static final int ATTRS_010100D4_7F040592_INDEX_8 = 8;
    public static final int ATTRS_010100D4_7F040592_INDEX_9 = 9;
    public static final int ATTRS_010100D4_7F040592_INDEX_10 = 10;
    public static final int ATTRS_010100D4_7F040592_INDEX_11 = 11;
    public static final int ATTRS_010100D4_7F040592_INDEX_12 = 12;
    public static final int ATTRS_010100D4_7F040592_INDEX_13 = 13;
    public static final int ATTRS_010100D4_7F040592_INDEX_14 = 14;
    public static final int ATTRS_010100D4_7F040592_INDEX_15 = 15;
    public static final int ATTRS_010100D4_7F040592_INDEX_16 = 16;
    /**
     * Holds 19, selecting 2130969829. Counting from 16842964 at position 0, INDEX_16 selects
     * 2130969669, and positions 17 and 18 between them hold 2130969712 and 2130969720.
     */
    public static final int ATTRS_010100D4_7F040592_INDEX_19 = 19;
    public static final int ATTRS_010100D4_7F040592_INDEX_20 = 20;
    public static final int ATTRS_010100D4_7F040592_INDEX_21 = 21;

    /**
     * Positions in the three-entry ATTRS_7F0400E9, which shares its last two ids 2130969707 and
     * 2130969756 with ATTRS_7F0400EA, where they sit at positions 4 and 6.
     */
    public static final int ATTRS_7F0400E9_INDEX_0 = 0;
    public static final int ATTRS_7F0400E9_INDEX_1 = 1;
    public static final int ATTRS_7F0400E9_INDEX_2 = 2;

    /**
     * Positions in the ten-entry ATTRS_0101020D start at 1, so its first id 16843277 at position 0
     * has no constant here; INDEX_1 selects 2130969003.
     */
    public static final int ATTRS_0101020D_INDEX_1 = 1;
    public static final int ATTRS_0101020D_INDEX_2 = 2;
    public static final int ATTRS_0101020D_INDEX_3 = 3;
    public static final int ATTRS_0101020D_INDEX_4 = 4;
    /**
     * Holds 6, selecting 2130969646; position 5, between this and INDEX_4, holds 2130969561.
     */
    public static final int ATTRS_0101020D_INDEX_6 = 6;
    public static final int ATTRS_0101020D_INDEX_7 = 7;
    public static final int ATTRS_0101020D_INDEX_8 = 8;
    public static final int ATTRS_0101020D_INDEX_9 = 9;

    /**
     * Positions 0 to 9 cover the whole ten-entry ATTRS_010101B7. Its first four ids, 16843191 to
     * 16843194, also appear in ATTRS_010100D4_7F040592 at positions 1 to 4, so the same id is
     * reached through different constants in the two arrays.
     */
    public static final int ATTRS_010101B7_INDEX_0 = 0;
    public static final int ATTRS_010101B7_INDEX_1 = 1;
    public static final int ATTRS_010101B7_INDEX_2 = 2;
    public static final int ATTRS_010101B7_INDEX_3 = 3;
    public static final int ATTRS_010101B7_INDEX_4 = 4;
    public static final int ATTRS_010101B7_INDEX_5 = 5;
    public static final int ATTRS_010101B7_INDEX_6 = 6;
    public static final int ATTRS_010101B7_INDEX_7 = 7;
    public static final int ATTRS_010101B7_INDEX_8 = 8;
    public static final int ATTRS_010101B7_INDEX_9 = 9;

    /**
     * Positions in the thirteen-entry ATTRS_010101E5, so 12 is the highest valid position, and
     * INDEX_12 selects its last id 2130969830.
     */
    public static final int ATTRS_010101E5_INDEX_0 = 0;
    public static final int ATTRS_010101E5_INDEX_1 = 1;
    public static final int ATTRS_010101E5_INDEX_2 = 2;
    public static final int ATTRS_010101E5_INDEX_3 = 3;
    public static final int ATTRS_010101E5_INDEX_4 = 4;
    public static final int ATTRS_010101E5_INDEX_5 = 5;
    public static final int ATTRS_010101E5_INDEX_6 = 6;
    public static final int ATTRS_010101E5_INDEX_7 = 7;
    /**
     * Holds 11, selecting 2130969829, four positions after INDEX_7, which selects 2130969669.
     */
    public static final int ATTRS_010101E5_INDEX_11 = 11;
    public static final int ATTRS_010101E5_INDEX_12 = 12;

    /**
     * Positions in the eleven-entry ATTRS_01010107_7F0405C8, valid from 0 to 10. The last id is
     * part of the name because ATTRS_01010107_7F0400CF also starts with 16843015.
     */
    public static final int ATTRS_01010107_7F0405C8_INDEX_0 = 0;
    public static final int ATTRS_01010107_7F0405C8_INDEX_1 = 1;
    public static final int ATTRS_01010107_7F0405C8_INDEX_2 = 2;
    public static final int ATTRS_01010107_7F0405C8_INDEX_3 = 3;
    public static final int ATTRS_01010107_7F0405C8_INDEX_4 = 4;
    /**
     * Holds 6, selecting 2130968802; position 5, which holds 2130968782, has no constant in this
     * list.
     */
    public static final int ATTRS_01010107_7F0405C8_INDEX_6 = 6;
    public static final int ATTRS_01010107_7F0405C8_INDEX_7 = 7;
    public static final int ATTRS_01010107_7F0405C8_INDEX_8 = 8;
    public static final int ATTRS_01010107_7F0405C8_INDEX_9 = 9;
    public static final int ATTRS_01010107_7F0405C8_INDEX_10 = 10;

    /**
     * Positions in ATTRS_7F0400CE. Its two ids, 2130968782 and 2130970056, sit at positions 5 and
     * 10 of ATTRS_01010107_7F0405C8, so the same id is read through different indexes depending on
     * which array was used.
     */
    public static final int ATTRS_7F0400CE_INDEX_0 = 0;
    public static final int ATTRS_7F0400CE_INDEX_1 = 1;

    /**
     * Positions in ATTRS_7F040470, which holds 2130969712 and 2130969720; this pair recurs side by
     * side in several larger arrays, at a different position in each.
     */
    public static final int ATTRS_7F040470_INDEX_0 = 0;
    public static final int ATTRS_7F040470_INDEX_1 = 1;

    /**
     * Positions in the three-entry ATTRS_010104B6. INDEX_1 and INDEX_2 select 16844159 and
     * 2130969386, the same two ids that ATTRS_01010034_7F04032A holds at the same positions.
     */
    public static final int ATTRS_010104B6_INDEX_0 = 0;
    public static final int ATTRS_010104B6_INDEX_1 = 1;
    public static final int ATTRS_010104B6_INDEX_2 = 2;

    /**
     * Positions in ATTRS_01010034_7F04032A, which differs from ATTRS_010104B6 only at position 0,
     * where it holds 16842804 instead of 16843958.
     */
    public static final int ATTRS_01010034_7F04032A_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F04032A_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F04032A_INDEX_2 = 2;

    /**
     * Positions in the 35-entry ATTRS_010100B3_7F04059B, valid from 0 to 34; INDEX_34 selects its
     * last id 2130970011, which is 0x7F04059B.
     */
    public static final int ATTRS_010100B3_7F04059B_INDEX_0 = 0;
    public static final int ATTRS_010100B3_7F04059B_INDEX_1 = 1;
    public static final int ATTRS_010100B3_7F04059B_INDEX_2 = 2;
    public static final int ATTRS_010100B3_7F04059B_INDEX_3 = 3;
    public static final int ATTRS_010100B3_7F04059B_INDEX_4 = 4;
    public static final int ATTRS_010100B3_7F04059B_INDEX_5 = 5;
    public static final int ATTRS_010100B3_7F04059B_INDEX_6 = 6;
    public static final int ATTRS_010100B3_7F04059B_INDEX_7 = 7;
    public static final int ATTRS_010100B3_7F04059B_INDEX_8 = 8;
    public static final int ATTRS_010100B3_7F04059B_INDEX_9 = 9;
    public static final int ATTRS_010100B3_7F04059B_INDEX_10 = 10;
    public static final int ATTRS_010100B3_7F04059B_INDEX_11 = 11;
    public static final int ATTRS_010100B3_7F04059B_INDEX_12 = 12;
    public static final int ATTRS_010100B3_7F04059B_INDEX_13 = 13;
    public static final int ATTRS_010100B3_7F04059B_INDEX_14 = 14;
    public static final int ATTRS_010100B3_7F04059B_INDEX_15 = 15;
    public static final int ATTRS_010100B3_7F04059B_INDEX_16 = 16;
    public static final int ATTRS_010100B3_7F04059B_INDEX_17 = 17;
    public static final int ATTRS_010100B3_7F04059B_INDEX_18 = 18;
    public static final int ATTRS_010100B3_7F04059B_INDEX_19 = 19;
    public static final int ATTRS_010100B3_7F04059B_INDEX_20 = 20;
    public static final int ATTRS_010100B3_7F04059B_INDEX_21 = 21;
    public static final int ATTRS_010100B3_7F04059B_INDEX_22 = 22;
    public static final int ATTRS_010100B3_7F04059B_INDEX_23 = 23;
    public static final int ATTRS_010100B3_7F04059B_INDEX_24 = 24;
    public static final int ATTRS_010100B3_7F04059B_INDEX_25 = 25;
    public static final int ATTRS_010100B3_7F04059B_INDEX_26 = 26;
    public static final int ATTRS_010100B3_7F04059B_INDEX_27 = 27;
    /**
     * Holds 30, selecting 2130969832. INDEX_27 selects 2130969487, and positions 28 and 29 between
     * them hold 2130969712 and 2130969720.
     */
    public static final int ATTRS_010100B3_7F04059B_INDEX_30 = 30;
    public static final int ATTRS_010100B3_7F04059B_INDEX_31 = 31;
    public static final int ATTRS_010100B3_7F04059B_INDEX_32 = 32;
    public static final int ATTRS_010100B3_7F04059B_INDEX_33 = 33;
    public static final int ATTRS_010100B3_7F04059B_INDEX_34 = 34;

    /**
     * Only position of the one-entry ATTRS_7F040375, which holds 2130969461; the same id is at
     * position 1 of ATTRS_7F04011E.
     */
    public static final int ATTRS_7F040375_INDEX_0 = 0;

    /**
     * Only position of the one-entry ATTRS_7F0402A2, which holds 2130969250.
     */
    public static final int ATTRS_7F0402A2_INDEX_0 = 0;

    /**
     * Only position of the one-entry ATTRS_7F0400A2, which holds 2130968738.
     */
    public static final int ATTRS_7F0400A2_INDEX_0 = 0;

    /**
     * Positions 0 to 9 cover the ten-entry ATTRS_7F04018D. INDEX_4 selects 2130968977 but INDEX_5
     * selects 2130968979, because the ids step by two there, so after INDEX_4 a position no longer
     * equals the offset from the first id.
     */
    public static final int ATTRS_7F04018D_INDEX_0 = 0;
    public static final int ATTRS_7F04018D_INDEX_1 = 1;
    public static final int ATTRS_7F04018D_INDEX_2 = 2;
    public static final int ATTRS_7F04018D_INDEX_3 = 3;
    public static final int ATTRS_7F04018D_INDEX_4 = 4;
    public static final int ATTRS_7F04018D_INDEX_5 = 5;
    public static final int ATTRS_7F04018D_INDEX_6 = 6;
    public static final int ATTRS_7F04018D_INDEX_7 = 7;
    public static final int ATTRS_7F04018D_INDEX_8 = 8;
    public static final int ATTRS_7F04018D_INDEX_9 = 9;

    /**
     * Positions 0 to 9 in ATTRS_0101011F_7F040027_7F040478. INDEX_1 selects 2130968615, the
     * 0x7F040027 that separates this name from ATTRS_0101011F_01010120_7F040478, which has the
     * same first and last ids.
     */
    public static final int ATTRS_0101011F_7F040027_7F040478_INDEX_0 = 0;
    public static final int ATTRS_0101011F_7F040027_7F040478_INDEX_1 = 1;
    public static final int ATTRS_0101011F_7F040027_7F040478_INDEX_2 = 2;
    public static final int ATTRS_0101011F_7F040027_7F040478_INDEX_3 = 3;
    public static final int ATTRS_0101011F_7F040027_7F040478_INDEX_4 = 4;
    public static final int ATTRS_0101011F_7F040027_7F040478_INDEX_5 = 5;
    public static final int ATTRS_0101011F_7F040027_7F040478_INDEX_6 = 6;
    public static final int ATTRS_0101011F_7F040027_7F040478_INDEX_7 = 7;
    public static final int ATTRS_0101011F_7F040027_7F040478_INDEX_8 = 8;
    public static final int ATTRS_0101011F_7F040027_7F040478_INDEX_9 = 9;

    /**
     * Positions 0 to 25 in the 26-entry ATTRS_7F040502. The first 22 ids run consecutively from
     * 2130969858, so INDEX_21 selects 2130969879 and INDEX_22 jumps to 2130969881.
     */
    public static final int ATTRS_7F040502_INDEX_0 = 0;
    public static final int ATTRS_7F040502_INDEX_1 = 1;
    public static final int ATTRS_7F040502_INDEX_2 = 2;
    public static final int ATTRS_7F040502_INDEX_3 = 3;
    public static final int ATTRS_7F040502_INDEX_4 = 4;
    public static final int ATTRS_7F040502_INDEX_5 = 5;
    public static final int ATTRS_7F040502_INDEX_6 = 6;
    public static final int ATTRS_7F040502_INDEX_7 = 7;
    public static final int ATTRS_7F040502_INDEX_8 = 8;
    public static final int ATTRS_7F040502_INDEX_9 = 9;
    public static final int ATTRS_7F040502_INDEX_10 = 10;
    public static final int ATTRS_7F040502_INDEX_11 = 11;
    public static final int ATTRS_7F040502_INDEX_12 = 12;
    public static final int ATTRS_7F040502_INDEX_13 = 13;
    public static final int ATTRS_7F040502_INDEX_14 = 14;
    public static final int ATTRS_7F040502_INDEX_15 = 15;
    public static final int ATTRS_7F040502_INDEX_16 = 16;
    public static final int ATTRS_7F040502_INDEX_17 = 17;
    public static final int ATTRS_7F040502_INDEX_18 = 18;
    public static final int ATTRS_7F040502_INDEX_19 = 19;
    public static final int ATTRS_7F040502_INDEX_20 = 20;
    public static final int ATTRS_7F040502_INDEX_21 = 21;
    public static final int ATTRS_7F040502_INDEX_22 = 22;
    public static final int ATTRS_7F040502_INDEX_23 = 23;
    public static final int ATTRS_7F040502_INDEX_24 = 24;
    public static final int ATTRS_7F040502_INDEX_25 = 25;

    /**
     * Positions in the sixteen-entry ATTRS_01010095, valid from 0 to 15. Each constant equals its
     * suffix, so INDEX_12 selects 2130969173 and INDEX_14 selects 2130969893.
     */
    public static final int ATTRS_01010095_INDEX_0 = 0;
    public static final int ATTRS_01010095_INDEX_1 = 1;
    public static final int ATTRS_01010095_INDEX_2 = 2;
    public static final int ATTRS_01010095_INDEX_3 = 3;
    public static final int ATTRS_01010095_INDEX_4 = 4;
    public static final int ATTRS_01010095_INDEX_5 = 5;
    public static final int ATTRS_01010095_INDEX_6 = 6;
    public static final int ATTRS_01010095_INDEX_7 = 7;
    public static final int ATTRS_01010095_INDEX_8 = 8;
    public static final int ATTRS_01010095_INDEX_9 = 9;
    public static final int ATTRS_01010095_INDEX_10 = 10;
    public static final int ATTRS_01010095_INDEX_12 = 12;
    public static final int ATTRS_01010095_INDEX_14 = 14;

    /**
     * Only position of the one-entry ATTRS_7F040558, which holds 2130969944.
     */
    public static final int ATTRS_7F040558_INDEX_0 = 0;

    /**
     * Positions in the 67-entry ATTRS_0101000E_7F0404F4, valid from 0 to 66; INDEX_66 selects its
     * last id 2130969844, the 0x7F0404F4 in its name.
     */
    public static final int ATTRS_0101000E_7F0404F4_INDEX_0 = 0;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_1 = 1;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_2 = 2;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_3 = 3;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_4 = 4;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_5 = 5;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_6 = 6;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_7 = 7;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_8 = 8;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_9 = 9;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_10 = 10;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_11 = 11;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_12 = 12;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_13 = 13;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_14 = 14;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_15 = 15;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_16 = 16;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_17 = 17;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_18 = 18;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_19 = 19;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_20 = 20;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_21 = 21;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_22 = 22;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_23 = 23;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_24 = 24;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_25 = 25;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_26 = 26;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_27 = 27;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_28 = 28;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_29 = 29;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_30 = 30;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_31 = 31;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_32 = 32;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_33 = 33;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_34 = 34;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_35 = 35;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_36 = 36;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_37 = 37;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_38 = 38;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_39 = 39;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_40 = 40;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_41 = 41;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_42 = 42;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_43 = 43;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_44 = 44;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_45 = 45;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_46 = 46;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_47 = 47;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_48 = 48;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_49 = 49;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_50 = 50;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_51 = 51;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_52 = 52;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_53 = 53;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_54 = 54;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_55 = 55;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_56 = 56;
    /**
     * Holds 59, selecting 2130969783. INDEX_56 selects 2130969631, and positions 57 and 58 between
     * them hold 2130969712 and 2130969720.
     */
    public static final int ATTRS_0101000E_7F0404F4_INDEX_59 = 59;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_60 = 60;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_61 = 61;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_62 = 62;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_63 = 63;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_64 = 64;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_65 = 65;
    public static final int ATTRS_0101000E_7F0404F4_INDEX_66 = 66;

    /**
     * Positions in the three-entry ATTRS_01010034_7F0401F7, whose last two ids, 2130969078 and
     * 2130969079, are consecutive.
     */
    public static final int ATTRS_01010034_7F0401F7_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F0401F7_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F0401F7_INDEX_2 = 2;

    /**
     * Twenty-nine ids in ascending order, with no INDEX constants declared for them in this class.
     * It overlaps ATTRS_010100AF_7F04058E, which also holds 2130968955 through 2130968960,
     * 2130969406, 2130969616, 2130969837 and 2130969986.
     */
    public static final int[] themeAttrIds = new int[]{2130968705, 2130968712, 2130968713, 2130968955, 2130968956,
            2130968957, 2130968958, 2130968959, 2130968960, 2130968999, 2130969025, 2130969026, 2130969063, 2130969195,
            2130969204, 2130969213, 2130969214, 2130969218, 2130969242, 2130969269, 2130969406, 2130969555, 2130969616,
            2130969636, 2130969637, 2130969837, 2130969841, 2130969986, 2130970001};

    /**
     * A single id, 16842931, the value that also opens ATTRS_010100B3_7F04031A,
     * ATTRS_010100B3_01010181 and ATTRS_010100B3_7F04059B.
     */
    public static final int[] navigationAttrIds = new int[]{16842931};

    /**
     * A single id, 16843071, equal to position 0 of ATTRS_0101013F; it is a separate array object,
     * so a write to one does not change the other.
     */
    public static final int[] dialogAttrIds = new int[]{16843071};

    /**
     * A zero-length array, so no index into it is valid. ATTRS_EMPTY below is a second, distinct
     * zero-length array, so the two are not the same reference.
     */
    public static final int[] emptyAttrIds = new int[0];

    /**
     * Six ids. Five of them, 2130968705, 2130968712, 2130969195, 2130969841 and 2130970001, also
     * appear in themeAttrIds; 2130968872 does not.
     */
    public static final int[] toolbarAttrIds = new int[]{2130968705, 2130968712, 2130968872, 2130969195, 2130969841,
            2130970001};

    /**
     * Two ids, 2130969093 and 2130969248, at positions 0 and 1.
     */
    public static final int[] colorAttrIds = new int[]{2130969093, 2130969248};

    /**
     * Eight ids, opening with 16842994, which also sits at position 1 of ATTRS_01010002_0101014F
     * and of ATTRS_010100D0_010100F3.
     */
    public static final int[] buttonAttrIds = new int[]{16842994, 2130968775, 2130968778, 2130969393, 2130969394,
            2130969551, 2130969736, 2130969752};

    /**
     * Holds the same six ids, in the same order, as ATTRS_0101011C, so a position means the same
     * in both; each is still its own array object.
     */
    public static final int[] textAppearanceAttrIds = new int[]{16843036, 16843156, 16843157,
            16843158, 16843532, 16843533};

    /**
     * Two ids. 16843161 at position 1 is also the only entry of ATTRS_01010199 and position 0 of
     * spinnerAttrIds.
     */
    public static final int[] inputAttrIds = new int[]{16842960, 16843161};

    /**
     * Four ids, starting with 16843161; the other three, 16843849 to 16843851, are consecutive.
     */
    public static final int[] spinnerAttrIds = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Eight ids, read through the ATTRS_010100D4_7F0404C6_INDEX constants. Its first entry,
     * 16842964, is 0x010100D4 and its last, 2130969798, is 0x7F0404C6, which is how its name is
     * built.
     */
    public static final int[] ATTRS_010100D4_7F0404C6 = new int[] {16842964, 16843919, 16844096, 2130969063, 2130969094,
            2130969383, 2130969384, 2130969798};

    /**
     * Four ids, the first being 2130969789, which is 0x7F0404BD.
     */
    public static final int[] ATTRS_7F0404BD = new int[] {2130969789, 2130969790, 2130969794, 2130969795};

    /**
     * Three consecutive ids, 2130969378 to 2130969380, read through the ATTRS_7F040322_INDEX
     * constants.
     */
    public static final int[] ATTRS_7F040322 = new int[] {2130969378, 2130969379, 2130969380};

    /**
     * Zero-length like emptyAttrIds but a different object; a direct read at any index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_EMPTY = new int[0];

    /**
     * Four ids: 16843033, which is 0x01010119, then 2130969780, 2130969984 and 2130969985.
     */
    public static final int[] ATTRS_01010119 = new int[] {16843033, 2130969780, 2130969984, 2130969985};

    /**
     * Four ids, starting with 16843074 (0x01010142), which is also at position 2 of
     * ATTRS_01010124.
     */
    public static final int[] ATTRS_01010142 = new int[] {16843074, 2130969978, 2130969979, 2130969980};

    /**
     * Seven ids, from 16842804 to 16843667. The last is 0x01010393 and is needed in the name
     * because ATTRS_01010034_7F04055D, ATTRS_01010034_7F040565 and other arrays start with the
     * same 16842804.
     */
    public static final int[] ATTRS_01010034_01010393 = new int[] {16842804, 16843117, 16843118, 16843119, 16843120,
            16843666, 16843667};

    /**
     * 22 ids that share the first id 16842804 with the other ATTRS_01010034 arrays. Its final id,
     * 2130969949, is also the final entry of ATTRS_01010095.
     */
    public static final int[] ATTRS_01010034_7F04055D = new int[] {16842804, 2130968695, 2130968696, 2130968697, 2130968698,
            2130968699, 2130969041, 2130969042, 2130969043, 2130969044, 2130969046, 2130969047, 2130969048, 2130969049,
            2130969067, 2130969128, 2130969173, 2130969182, 2130969298, 2130969386, 2130969893, 2130969949};

    /**
     * 127 ids in ascending order, starting at 16842839, which is 0x01010057; no INDEX constants
     * are declared for it in this class.
     */
    public static final int[] ATTRS_01010057 = new int[] {16842839, 16842926, 2130968579, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592,
            2130968593, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
            2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
            2130968612, 2130968613, 2130968618, 2130968668, 2130968669, 2130968670, 2130968671, 2130968694, 2130968746,
            2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968780, 2130968781, 2130968808, 2130968819,
            2130968887, 2130968888, 2130968889, 2130968891, 2130968892, 2130968893, 2130968894, 2130968913, 2130968915,
            2130968926, 2130968970, 2130969016, 2130969021, 2130969022, 2130969031, 2130969036, 2130969053, 2130969054,
            2130969059, 2130969060, 2130969062, 2130969213, 2130969236, 2130969389, 2130969390, 2130969391, 2130969392,
            2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
            2130969585, 2130969586, 2130969587, 2130969615, 2130969617, 2130969644, 2130969647, 2130969648, 2130969649,
            2130969698, 2130969703, 2130969705, 2130969706, 2130969768, 2130969769, 2130969854, 2130969916, 2130969918,
            2130969919, 2130969920, 2130969922, 2130969923, 2130969924, 2130969925, 2130969937, 2130969938, 2130970004,
            2130970005, 2130970007, 2130970008, 2130970064, 2130970079, 2130970080, 2130970081, 2130970082, 2130970083,
            2130970084, 2130970085, 2130970086, 2130970087, 2130970088};

    /**
     * Twelve ids, read through the ATTRS_7F040082_INDEX constants, starting at 2130968706, which
     * is 0x7F040082.
     */
    public static final int[] ATTRS_7F040082 = new int[] {2130968706, 2130968716, 2130968717, 2130968719, 2130968720,
            2130968721, 2130969215, 2130969216, 2130969478, 2130969562, 2130970062, 2130970063};

    /**
     * Nine ids; the first, 16843065, is 0x01010139, and 2130970018 also appears in
     * ATTRS_0101000E_7F0405A9.
     */
    public static final int[] ATTRS_01010139 = new int[] {16843065, 2130969202, 2130969243, 2130969495, 2130969725,
            2130969727, 2130970018, 2130970021, 2130970026};

    /**
     * Sixteen ids, starting with 2130968714. The second name part, 0x7F04043E = 2130969662, is the
     * last entry and separates this array from ATTRS_7F04008A_7F04038F, which starts with the same
     * id.
     */
    public static final int[] ATTRS_7F04008A_7F04043E = new int[] {2130968714, 2130969063, 2130969111, 2130969112,
            2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969205, 2130969488, 2130969554, 2130969578,
            2130969580, 2130969581, 2130969662};

    /**
     * Two ids, 16843072 and 2130969263; 16843072 is also position 1 of ATTRS_0101013F.
     */
    public static final int[] ATTRS_01010140 = new int[] {16843072, 2130969263};

    /**
     * 22 ids, read through the ATTRS_0101011F_01010120_7F040478_INDEX constants. The middle name
     * part, 0x01010120 = 16843040, sits at position 1, where ATTRS_0101011F_7F040027_7F040478 has
     * 2130968615 instead.
     */
    public static final int[] ATTRS_0101011F_01010120_7F040478 = new int[] {16843039, 16843040, 16843840, 2130968714,
            2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968739, 2130968740, 2130968741, 2130969189,
            2130969429, 2130969430, 2130969431, 2130969578, 2130969580, 2130969581, 2130969584, 2130969712, 2130969720};

    /**
     * One id, 2130968677, which is 0x7F040065.
     */
    public static final int[] ATTRS_7F040065 = new int[] {2130968677};

    /**
     * Two ids, 2130969643 and 2130969723.
     */
    public static final int[] ATTRS_7F04042B = new int[] {2130969643, 2130969723};

    /**
     * Thirteen ids, starting with 16843071, the only entry of dialogAttrIds;
     * ATTRS_0101013F_INDEX_3 reads position 3 of this array.
     */
    public static final int[] ATTRS_0101013F = new int[] {16843071, 16843072, 2130968784, 2130968785, 2130968786,
            2130968788, 2130968789, 2130968790, 2130968961, 2130968962, 2130968964, 2130968965, 2130968967};

    /**
     * Four ids: 16843016, then the three consecutive ids 2130968805 to 2130968807.
     */
    public static final int[] ATTRS_01010108 = new int[] {16843016, 2130968805, 2130968806, 2130968807};

    /**
     * 42 ids, read through the ATTRS_01010034_7F040565_INDEX constants, from 16842804 (0x01010034)
     * to 2130969957 (0x7F040565).
     */
    public static final int[] ATTRS_01010034_7F040565 = new int[] {16842804, 16842901, 16842904, 16842923, 16843039,
            16843087, 16843237, 2130968811, 2130968812, 2130968816, 2130968817, 2130968820, 2130968821, 2130968822,
            2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968835, 2130968836,
            2130968837, 2130968839, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871,
            2130969080, 2130969203, 2130969219, 2130969226, 2130969669, 2130969712, 2130969720, 2130969732, 2130969939,
            2130969957};

    /**
     * Seven ids; 2130968831 to 2130968833 form a consecutive run at positions 1 to 3.
     */
    public static final int[] ATTRS_7F0400EA = new int[] {2130968810, 2130968831, 2130968832, 2130968833, 2130969707,
            2130969753, 2130969756};

    /**
     * Three ids: 2130969244, 2130969246 and 2130969247.
     */
    public static final int[] ATTRS_7F04029C = new int[] {2130969244, 2130969246, 2130969247};

    /**
     * Two ids, read through ATTRS_7F04011D_INDEX_0 and ATTRS_7F04011D_INDEX_1.
     */
    public static final int[] ATTRS_7F04011D = new int[] {2130968861, 2130968864};

    /**
     * Three ids, read through the ATTRS_7F04011E_INDEX constants; position 1 holds 2130969461, the
     * only entry of ATTRS_7F040375.
     */
    public static final int[] ATTRS_7F04011E = new int[] {2130968862, 2130969461, 2130969708};

    /**
     * 24 ids, read through the ATTRS_7F04012C_INDEX constants; positions 4 to 11 hold the
     * consecutive run 2130969096 to 2130969103.
     */
    public static final int[] ATTRS_7F04012C = new int[] {2130968876, 2130968877, 2130968878, 2130968968, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969110, 2130969184,
            2130969483, 2130969688, 2130969690, 2130969799, 2130969986, 2130969988, 2130969989, 2130969996, 2130969999,
            2130970003};

    /**
     * Two consecutive ids, 2130969308 and 2130969309.
     */
    public static final int[] ATTRS_7F0402DC = new int[] {2130969308, 2130969309};

    /**
     * Five ids. Its first, 16843173, also opens ATTRS_010101A5_01010514 and sits at position 2 of
     * ATTRS_01010155, so the suffix 0x7F0402CE = 2130969294 is what tells the two ATTRS_010101A5
     * arrays apart.
     */
    public static final int[] ATTRS_010101A5_7F0402CE = new int[] {16843173, 16843551, 16844359, 2130968678, 2130969294};

    /**
     * Four ids, starting with 16843015 like ATTRS_01010107_7F0405C8; its own last id is
     * 2130968783, which is 0x7F0400CF.
     */
    public static final int[] ATTRS_01010107_7F0400CF = new int[] {16843015, 2130968772, 2130968782, 2130968783};

    /**
     * Starts with 16842948 (0x010100C4), as do ATTRS_010100C4_7F040326, ATTRS_010100C4_7F0405B1,
     * ATTRS_010100C4_7F04039A, ATTRS_010100C4_7F0404B5 and the one-entry ATTRS_010100C4. Its last
     * entry, 2130970069, is 0x7F0405D5.
     */
    public static final int[] ATTRS_010100C4_7F0405D5 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997,
            16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968683, 2130968684, 2130968726, 2130968727, 2130968728, 2130968803, 2130968950,
            2130968951, 2130969040, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969171, 2130969191, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
            2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
            2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
            2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
            2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
            2130969352, 2130969353, 2130969354, 2130969355, 2130969357, 2130969358, 2130969362, 2130969363, 2130969364,
            2130969365, 2130969366, 2130969367, 2130969368, 2130969371, 2130969382, 2130969545, 2130969546, 2130969593,
            2130969603, 2130969612, 2130969638, 2130969639, 2130969640, 2130970029, 2130970031, 2130970033, 2130970069};

    /**
     * Another array opening with 16842948, ending with 2130969382 (0x7F040326). Its long run from
     * 2130969310 upward largely matches ATTRS_010100C4_7F0405D5, but its earlier entries differ:
     * 16843039 is position 14 here but position 9 there.
     */
    public static final int[] ATTRS_010100C4_7F040326 = new int[] {16842948, 16842965, 16842966, 16842967, 16842968,
            16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039,
            16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092,
            2130968726, 2130968727, 2130968728, 2130968803, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856,
            2130968947, 2130968950, 2130968951, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969167, 2130969168,
            2130969169, 2130969170, 2130969171, 2130969191, 2130969301, 2130969310, 2130969311, 2130969312, 2130969313,
            2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
            2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331,
            2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
            2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
            2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969357, 2130969358, 2130969362,
            2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969371, 2130969376, 2130969382};

    /**
     * Two ids, 2130968953 and 2130969608.
     */
    public static final int[] ATTRS_7F040179 = new int[] {2130968953, 2130969608};

    /**
     * Opens with 16842948 and ends with 2130970033 (0x7F0405B1). That last id also ends
     * ATTRS_0101031F_7F0405B1, so the two names share a suffix but not a first id.
     */
    public static final int[] ATTRS_010100C4_7F0405B1 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997,
            16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190,
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843701, 16843702, 16843770, 16843840, 2130968683, 2130968684, 2130968726, 2130968727, 2130968728,
            2130968803, 2130968946, 2130968950, 2130968951, 2130969015, 2130969040, 2130969153, 2130969154, 2130969155,
            2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
            2130969165, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969191, 2130969310, 2130969311,
            2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
            2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969329, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
            2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
            2130969349, 2130969350, 2130969352, 2130969353, 2130969354, 2130969355, 2130969357, 2130969358, 2130969362,
            2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969371, 2130969382, 2130969545,
            2130969546, 2130969593, 2130969603, 2130969612, 2130969640, 2130970031, 2130970033};

    /**
     * Two ids, 2130969293 and 2130969797.
     */
    public static final int[] ATTRS_7F0402CD = new int[] {2130969293, 2130969797};

    /**
     * Seven ids. Its first, 16842931, is shared with navigationAttrIds and the other
     * ATTRS_010100B3 arrays, so the suffix 0x7F04031A = 2130969370 identifies it.
     */
    public static final int[] ATTRS_010100B3_7F04031A = new int[] {16842931, 2130969305, 2130969306, 2130969307, 2130969356,
            2130969369, 2130969370};

    /**
     * Eleven ids; positions 1 to 6 hold the consecutive run 2130968993 to 2130968998, and
     * 2130969000 follows at position 7.
     */
    public static final int[] ATTRS_7F040074 = new int[] {2130968692, 2130968993, 2130968994, 2130968995, 2130968996,
            2130968997, 2130968998, 2130969000, 2130969001, 2130969002, 2130969490};

    /**
     * Eight ids, from 2130968690 to 2130969963.
     */
    public static final int[] ATTRS_7F040072 = new int[] {2130968690, 2130968691, 2130968723, 2130968884, 2130969045,
            2130969188, 2130969766, 2130969963};

    /**
     * One id, 2130969063, which also appears in ATTRS_010100D4_7F0404C6, ATTRS_7F04012B and other
     * arrays, at a different position in each.
     */
    public static final int[] ATTRS_7F0401E7 = new int[] {2130969063};

    /**
     * Six ids; position 1 holds 2130969063, the only entry of ATTRS_7F0401E7.
     */
    public static final int[] ATTRS_7F04012B = new int[] {2130968875, 2130969063, 2130969104, 2130969203, 2130969732,
            2130969746};

    /**
     * Two consecutive ids, read through the ATTRS_7F04009B_7F04009C_INDEX constants.
     */
    public static final int[] ATTRS_7F04009B_7F04009C = new int[] {2130968731, 2130968732};

    /**
     * 17 ids, read through the ATTRS_0101000E_7F0405C7_INDEX constants. Its first id, 16842766,
     * also opens ATTRS_0101000E_7F0404F4, ATTRS_0101000E_7F0405A9 and ATTRS_0101000E_010101E0.
     */
    public static final int[] ATTRS_0101000E_7F0405C7 = new int[] {16842766, 2130968714, 2130968715, 2130968745,
            2130969063, 2130969080, 2130969118, 2130969119, 2130969203, 2130969217, 2130969481, 2130969633, 2130969669,
            2130969712, 2130969720, 2130969732, 2130970055};

    /**
     * One id, 2130968731, the same as position 0 of ATTRS_7F04009B_7F04009C.
     */
    public static final int[] ATTRS_7F04009B = new int[] {2130968731};

    /**
     * Two ids, 2130969280 and 2130969387.
     */
    public static final int[] ATTRS_7F0402C0 = new int[] {2130969280, 2130969387};

    /**
     * Seven consecutive ids, 2130969174 to 2130969180.
     */
    public static final int[] ATTRS_7F040256 = new int[] {2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
            2130969179, 2130969180};

    /**
     * Ten ids: five from 16844082 upward, then five from 2130969172. 2130969182 also appears in
     * ATTRS_01010034_7F04055D and in ATTRS_01010095.
     */
    public static final int[] ATTRS_01010532 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969172,
            2130969181, 2130969182, 2130969183, 2130970038};

    /**
     * Three ids, read through the ATTRS_01010109_INDEX constants.
     */
    public static final int[] ATTRS_01010109 = new int[] {16843017, 16843264, 2130969185};

    /**
     * Three ids. The middle name part, 0x010100D0 = 16842960, sits at position 1 and distinguishes
     * this array from ATTRS_01010003_010100D1, because both start with 16842755 and end with
     * 16842961.
     */
    public static final int[] ATTRS_01010003_010100D0_010100D1 = new int[] {16842755, 16842960, 16842961};

    /**
     * Two ids, 16842755 and 16842961; position 1 here holds the id that is at position 2 of
     * ATTRS_01010003_010100D0_010100D1.
     */
    public static final int[] ATTRS_01010003_010100D1 = new int[] {16842755, 16842961};

    /**
     * Twelve ids starting at 16843165; the last four, 16844048 to 16844051, are consecutive.
     */
    public static final int[] ATTRS_0101019D = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Two ids; the second, 16844052 (0x01010514), is the suffix that sets this array apart from
     * ATTRS_010101A5_7F0402CE.
     */
    public static final int[] ATTRS_010101A5_01010514 = new int[] {16843173, 16844052};

    /**
     * Fourteen ids starting at 2130968680; 2130969237 to 2130969240 and 2130969683 to 2130969685
     * form consecutive runs.
     */
    public static final int[] ATTRS_7F040068 = new int[] {2130968680, 2130968742, 2130968765, 2130968969, 2130968990,
            2130969237, 2130969238, 2130969239, 2130969240, 2130969576, 2130969683, 2130969684, 2130969685, 2130970071};

    /**
     * Seven ids that appear in the same order in ATTRS_0101011F_01010120_7F040478 at positions 13
     * to 19, so position k here matches position k + 13 there; for example, 2130969584 is position
     * 6 here and 19 there.
     */
    public static final int[] ATTRS_7F040355 = new int[] {2130969429, 2130969430, 2130969431, 2130969578, 2130969580,
            2130969581, 2130969584};

    /**
     * Nineteen ids, starting with the run 16843551 to 16843560 at positions 0 to 9; the suffix
     * 0x7F0405B1 = 2130970033 is its last entry.
     */
    public static final int[] ATTRS_0101031F_7F0405B1 = new int[] {16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968992, 2130969187, 2130969545,
            2130969547, 2130970029, 2130970031, 2130970033};

    /**
     * 21 ids, starting with 16843551 but without 16843552 and 16843553, which
     * ATTRS_0101031F_7F0405B1 has at positions 1 and 2; its last five ids run from 2130970073 to
     * 2130970077.
     */
    public static final int[] ATTRS_0101031F_7F0405DD = new int[] {16843551, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968992, 2130969187, 2130969545, 2130969547,
            2130970031, 2130970033, 2130970073, 2130970074, 2130970075, 2130970076, 2130970077};

    /**
     * Twelve ids; positions 6 to 9 hold the consecutive run 2130969595 to 2130969598.
     */
    public static final int[] ATTRS_7F0401A0 = new int[] {2130968992, 2130969040, 2130969187, 2130969291, 2130969547,
            2130969593, 2130969595, 2130969596, 2130969597, 2130969598, 2130969758, 2130970031};

    /**
     * The same first sixteen ids as ATTRS_0101031F_7F0405DD, then 2130970072 to 2130970076 instead
     * of 2130970073 to 2130970077, so the last ids of the two, 0x7F0405DC and 0x7F0405DD, differ
     * by one.
     */
    public static final int[] ATTRS_0101031F_7F0405DC = new int[] {16843551, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130968992, 2130969187, 2130969545, 2130969547,
            2130970031, 2130970033, 2130970072, 2130970073, 2130970074, 2130970075, 2130970076};

    /**
     * Thirteen ids starting at 2130969187 and ending with the consecutive run 2130970066 to
     * 2130970068.
     */
    public static final int[] ATTRS_7F040263 = new int[] {2130969187, 2130969547, 2130969548, 2130969549, 2130969564,
            2130969566, 2130969567, 2130970035, 2130970036, 2130970037, 2130970066, 2130970067, 2130970068};

    /**
     * Opens with 16842948 and ends with 2130969498 (0x7F04039A); its last four ids, 2130969480,
     * 2130969485, 2130969494 and 2130969498, do not appear in any other ATTRS_010100C4 array.
     */
    public static final int[] ATTRS_010100C4_7F04039A = new int[] {16842948, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843701, 16843702, 2130968726, 2130968727, 2130968728, 2130968803, 2130968950,
            2130968951, 2130969191, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
            2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
            2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
            2130969354, 2130969355, 2130969357, 2130969358, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
            2130969367, 2130969368, 2130969371, 2130969382, 2130969480, 2130969485, 2130969494, 2130969498};

    /**
     * Nine ids starting at 16842927; the suffix 0x7F040483 = 2130969731 separates it from
     * ATTRS_010100AF_7F04058E, which starts with the same id.
     */
    public static final int[] ATTRS_010100AF_7F040483 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048,
            2130969026, 2130969034, 2130969486, 2130969731};

    /**
     * Four ids: 16842931, 16842996, 16842997 and 16843137, the last being 0x01010181.
     */
    public static final int[] ATTRS_010100B3_01010181 = new int[] {16842931, 16842996, 16842997, 16843137};

    /**
     * Two ids, 2130969241 and 2130969245.
     */
    public static final int[] ATTRS_7F040299 = new int[] {2130969241, 2130969245};

    /**
     * Two consecutive ids, 16843436 and 16843437.
     */
    public static final int[] ATTRS_010102AC = new int[] {16843436, 16843437};

    /**
     * Four consecutive ids, 2130968707 to 2130968710.
     */
    public static final int[] ATTRS_7F040083 = new int[] {2130968707, 2130968708, 2130968709, 2130968710};

    /**
     * Six consecutive ids, 2130969433 to 2130969438.
     */
    public static final int[] ATTRS_7F040359 = new int[] {2130969433, 2130969434, 2130969435, 2130969436, 2130969437,
            2130969438};

    /**
     * Six ids, read through the ATTRS_01010220_INDEX constants; the last four run from 2130969748
     * to 2130969751.
     */
    public static final int[] ATTRS_01010220 = new int[] {16843296, 16843916, 2130969748, 2130969749, 2130969750,
            2130969751};

    /**
     * 22 ids, read through the ATTRS_010100D4_7F040592_INDEX constants, from 16842964 to
     * 2130970002 (0x7F040592).
     */
    public static final int[] ATTRS_010100D4_7F040592 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194,
            16843237, 2130968714, 2130968715, 2130968978, 2130969063, 2130969218, 2130969220, 2130969222, 2130969224,
            2130969227, 2130969228, 2130969669, 2130969712, 2130969720, 2130969829, 2130969830, 2130970002};

    /**
     * Three ids, read through the ATTRS_7F0400E9_INDEX constants.
     */
    public static final int[] ATTRS_7F0400E9 = new int[] {2130968809, 2130969707, 2130969756};

    /**
     * Ten ids, read through the ATTRS_0101020D_INDEX constants; 2130970089 to 2130970091 close the
     * array at positions 7 to 9.
     */
    public static final int[] ATTRS_0101020D = new int[] {16843277, 2130969003, 2130969004, 2130969005, 2130969006,
            2130969561, 2130969646, 2130970089, 2130970090, 2130970091};

    /**
     * Ten ids, read through the ATTRS_010101B7_INDEX constants, starting with 16843191
     * (0x010101B7).
     */
    public static final int[] ATTRS_010101B7 = new int[] {16843191, 16843192, 16843193, 16843194, 2130969261,
            2130969273, 2130969274, 2130969281, 2130969282, 2130969286};

    /**
     * Thirteen ids, read through the ATTRS_010101E5_INDEX constants; positions 8 and 9 hold
     * 2130969712 and 2130969720, the pair that makes up ATTRS_7F040470.
     */
    public static final int[] ATTRS_010101E5 = new int[] {16843237, 2130968787, 2130968811, 2130968813, 2130968814,
            2130968815, 2130968816, 2130969669, 2130969712, 2130969720, 2130969791, 2130969829, 2130969830};

    /**
     * Eleven ids, read through the ATTRS_01010107_7F0405C8_INDEX constants and ending with
     * 2130970056, the only entry of ATTRS_7F0405C8.
     */
    public static final int[] ATTRS_01010107_7F0405C8 = new int[] {16843015, 2130968772, 2130968774, 2130968776,
            2130968777, 2130968782, 2130968802, 2130968818, 2130969083, 2130969090, 2130970056};

    /**
     * Two consecutive ids, 2130969792 and 2130969793.
     */
    public static final int[] ATTRS_7F0404C0 = new int[] {2130969792, 2130969793};

    /**
     * Five ids, from 2130969027 to 2130969299.
     */
    public static final int[] ATTRS_7F0401C3 = new int[] {2130969027, 2130969032, 2130969033, 2130969035, 2130969299};

    /**
     * Two ids, read through the ATTRS_7F0400CE_INDEX constants.
     */
    public static final int[] ATTRS_7F0400CE = new int[] {2130968782, 2130970056};

    /**
     * Two ids, read through the ATTRS_7F040470_INDEX constants.
     */
    public static final int[] ATTRS_7F040470 = new int[] {2130969712, 2130969720};

    /**
     * Six ids in two consecutive runs: 2130969966 to 2130969968 and 2130970022 to 2130970024.
     */
    public static final int[] ATTRS_7F04056E = new int[] {2130969966, 2130969967, 2130969968, 2130970022, 2130970023,
            2130970024};

    /**
     * Three ids, read through the ATTRS_010104B6_INDEX constants.
     */
    public static final int[] ATTRS_010104B6 = new int[] {16843958, 16844159, 2130969386};

    /**
     * Three ids, read through the ATTRS_01010034_7F04032A_INDEX constants; its last entry is
     * 2130969386, which is 0x7F04032A.
     */
    public static final int[] ATTRS_01010034_7F04032A = new int[] {16842804, 16844159, 2130969386};

    /**
     * Two ids, 2130968863 and 2130969292.
     */
    public static final int[] ATTRS_7F04011F = new int[] {2130968863, 2130969292};

    /**
     * Five ids, from 2130969407 to 2130969987.
     */
    public static final int[] ATTRS_7F04033F = new int[] {2130969407, 2130969409, 2130969554, 2130969838, 2130969987};

    /**
     * Six ids, from 16842766 to 16843232 (0x010101E0), the suffix that tells it apart from the
     * other ATTRS_0101000E arrays.
     */
    public static final int[] ATTRS_0101000E_010101E0 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231,
            16843232};

    /**
     * 23 ids. Its first, 16842754, is also the first of ATTRS_01010002_0101014F, so the suffix
     * 0x7F04059A = 2130970010 marks this one.
     */
    public static final int[] ATTRS_01010002_7F04059A = new int[] {16842754, 16842766, 16842960, 16843014, 16843156,
            16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614,
            2130968616, 2130968679, 2130968954, 2130969227, 2130969228, 2130969563, 2130969726, 2130970010};

    /**
     * Nine ids; 16843052 to 16843057 form a consecutive run at positions 1 to 6.
     */
    public static final int[] ATTRS_010100AE = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969632, 2130969831};

    /**
     * Six consecutive ids, 2130969499 to 2130969504.
     */
    public static final int[] ATTRS_7F04039B = new int[] {2130969499, 2130969500, 2130969501, 2130969502, 2130969503,
            2130969504};

    /**
     * Ten ids starting at 2130968683; 2130969638 to 2130969640 form a consecutive run at positions
     * 6 to 8.
     */
    public static final int[] ATTRS_7F04006B = new int[] {2130968683, 2130968684, 2130969040, 2130969544, 2130969546,
            2130969593, 2130969638, 2130969639, 2130969640, 2130970031};

    /**
     * Two ids, 2130969565 and 2130969568.
     */
    public static final int[] ATTRS_7F0403DD = new int[] {2130969565, 2130969568};

    /**
     * Six ids, from 2130968688 to 2130969733.
     */
    public static final int[] ATTRS_7F040070 = new int[] {2130968688, 2130968991, 2130969301, 2130969505, 2130969545,
            2130969733};

    /**
     * Two ids, 2130969007 and 2130969302; the second also appears in ATTRS_010100D0_7F0405B0.
     */
    public static final int[] ATTRS_7F0401AF = new int[] {2130969007, 2130969302};

    /**
     * Three consecutive ids, 2130969887 to 2130969889.
     */
    public static final int[] ATTRS_7F04051F = new int[] {2130969887, 2130969888, 2130969889};

    /**
     * Five ids; 16843173 at position 2 is the id that opens both ATTRS_010101A5 arrays.
     */
    public static final int[] ATTRS_01010155 = new int[] {16843093, 16843097, 16843173, 2130969428, 2130969712};

    /**
     * Fourteen ids that share the first id 2130968714 and the second id 2130969063 with
     * ATTRS_7F04008A_7F04043E, which is why its last id, 0x7F04038F = 2130969487, is part of its
     * name.
     */
    public static final int[] ATTRS_7F04008A_7F04038F = new int[] {2130968714, 2130969063, 2130969259, 2130969260,
            2130969265, 2130969266, 2130969270, 2130969271, 2130969272, 2130969284, 2130969285, 2130969286, 2130969297,
            2130969487};

    /**
     * Five ids, from 2130969194 to 2130969584.
     */
    public static final int[] ATTRS_7F04026A = new int[] {2130969194, 2130969268, 2130969489, 2130969578, 2130969584};

    /**
     * 35 ids, read through the ATTRS_010100B3_7F04059B_INDEX constants.
     */
    public static final int[] ATTRS_010100B3_7F04059B = new int[] {16842931, 16842964, 16842973, 16843039, 2130968748,
            2130969032, 2130969033, 2130969051, 2130969063, 2130969194, 2130969260, 2130969262, 2130969264, 2130969265,
            2130969266, 2130969267, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969279, 2130969283, 2130969286, 2130969287, 2130969487, 2130969712, 2130969720, 2130969832, 2130969833,
            2130969834, 2130969835, 2130970011};

    /**
     * Two ids, 2130968860 and 2130969886.
     */
    public static final int[] ATTRS_7F04011C = new int[] {2130968860, 2130969886};

    /**
     * Nineteen ids; 2130969775 to 2130969779 and 2130970013 to 2130970015 form consecutive runs
     * near its end.
     */
    public static final int[] ATTRS_7F040075 = new int[] {2130968693, 2130969037, 2130969038, 2130969039, 2130969385,
            2130969475, 2130969484, 2130969550, 2130969559, 2130969570, 2130969682, 2130969775, 2130969776, 2130969777,
            2130969778, 2130969779, 2130970013, 2130970014, 2130970015};

    /**
     * Three ids; 16843126 is also at position 1 of ATTRS_010100B2.
     */
    public static final int[] ATTRS_01010176 = new int[] {16843126, 16843465, 2130969575};

    /**
     * One id, 2130969788, one below the first id of ATTRS_7F0404BD.
     */
    public static final int[] ATTRS_7F0404BC = new int[] {2130969788};

    /**
     * Five ids starting at 16842972; its last, 2130970069, is also the last entry of
     * ATTRS_010100C4_7F0405D5.
     */
    public static final int[] ATTRS_010100DC = new int[] {16842972, 16843551, 2130969344, 2130969545, 2130970069};

    /**
     * One id, read through ATTRS_7F040375_INDEX_0.
     */
    public static final int[] ATTRS_7F040375 = new int[] {2130969461};

    /**
     * Two ids, 2130969496 and 2130970061.
     */
    public static final int[] ATTRS_7F040398 = new int[] {2130969496, 2130970061};

    /**
     * Two ids, 2130969577 and 2130969583.
     */
    public static final int[] ATTRS_7F0403E9 = new int[] {2130969577, 2130969583};

    /**
     * Twelve ids, opening with 16842948 like the other ATTRS_010100C4 arrays and ending with
     * 2130969781 (0x7F0404B5).
     */
    public static final int[] ATTRS_010100C4_7F0404B5 = new int[] {16842948, 16842987, 16842993, 2130969120, 2130969121,
            2130969122, 2130969123, 2130969124, 2130969303, 2130969668, 2130969765, 2130969781};

    /**
     * One id, read through ATTRS_7F0402A2_INDEX_0.
     */
    public static final int[] ATTRS_7F0402A2 = new int[] {2130969250};

    /**
     * One id, read through ATTRS_7F0400A2_INDEX_0.
     */
    public static final int[] ATTRS_7F0400A2 = new int[] {2130968738};

    /**
     * Seventeen ids starting at 16842970; its position 1, 16843039, opens both arrays whose names
     * start with 0101011F.
     */
    public static final int[] ATTRS_010100DA = new int[] {16842970, 16843039, 16843296, 16843364, 2130968865,
            2130968944, 2130969008, 2130969190, 2130969229, 2130969300, 2130969641, 2130969642, 2130969696, 2130969697,
            2130969836, 2130969845, 2130970070};

    /**
     * Ten ids, read through the ATTRS_7F04018D_INDEX constants.
     */
    public static final int[] ATTRS_7F04018D = new int[] {2130968973, 2130968974, 2130968975, 2130968976, 2130968977,
            2130968979, 2130968980, 2130968981, 2130968982, 2130968983};

    /**
     * Eleven ids; positions 0 to 6 hold the consecutive run 2130968961 to 2130968967, five of
     * which also appear in ATTRS_0101013F.
     */
    public static final int[] ATTRS_7F040181 = new int[] {2130968961, 2130968962, 2130968963, 2130968964, 2130968965,
            2130968966, 2130968967, 2130969712, 2130969720, 2130969829, 2130969830};

    /**
     * 22 ids, from 16842766 to 2130970025 (0x7F0405A9).
     */
    public static final int[] ATTRS_0101000E_7F0405A9 = new int[] {16842766, 16842788, 16843078, 16843486, 16843487,
            2130969192, 2130969193, 2130969295, 2130969296, 2130969964, 2130969965, 2130969969, 2130969970, 2130969971,
            2130969975, 2130969976, 2130969977, 2130969981, 2130970018, 2130970019, 2130970020, 2130970025};

    /**
     * Three consecutive ids, 2130969762 to 2130969764.
     */
    public static final int[] ATTRS_7F0404A2 = new int[] {2130969762, 2130969763, 2130969764};

    /**
     * Ten ids, read through the ATTRS_0101011F_7F040027_7F040478_INDEX constants; positions 8 and
     * 9 hold 2130969712 and 2130969720, the pair that forms ATTRS_7F040470.
     */
    public static final int[] ATTRS_0101011F_7F040027_7F040478 = new int[] {16843039, 2130968615, 2130968685, 2130968711,
            2130968714, 2130968715, 2130969063, 2130969476, 2130969712, 2130969720};

    /**
     * Five ids, from 16842930 to 2130969616; the last also appears in themeAttrIds.
     */
    public static final int[] ATTRS_010100B2 = new int[] {16842930, 16843126, 16843131, 16843362, 2130969616};

    /**
     * Two ids, 16842960 and 2130968952; the second is the first id of ATTRS_7F040178 and supplies
     * this name's suffix.
     */
    public static final int[] ATTRS_010100D0_7F040178 = new int[] {16842960, 2130968952};

    /**
     * Six ids, identical in value and order to textAppearanceAttrIds.
     */
    public static final int[] ATTRS_0101011C = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * One id, 16843161, which is also found in inputAttrIds and spinnerAttrIds.
     */
    public static final int[] ATTRS_01010199 = new int[] {16843161};

    /**
     * One id, 2130969009.
     */
    public static final int[] ATTRS_7F0401B1 = new int[] {2130969009};

    /**
     * Fourteen ids starting at 16843044; position 2 holds 16843074, the first id of
     * ATTRS_01010142.
     */
    public static final int[] ATTRS_01010124 = new int[] {16843044, 16843045, 16843074, 2130969735, 2130969774,
            2130969850, 2130969851, 2130969855, 2130969972, 2130969973, 2130969974, 2130970017, 2130970027, 2130970028};

    /**
     * One id, 2130970056, which is the last entry of both ATTRS_01010107_7F0405C8 and
     * ATTRS_7F0400CE.
     */
    public static final int [] ATTRS_7F0405C8 = new int[] {2130970056};

    /**
     * Three ids. It starts with 16842754 like ATTRS_01010002_7F04059A, and its last id, 16843087,
     * is 0x0101014F.
     */
    public static final int [] ATTRS_01010002_0101014F = new int[] {16842754, 16842994, 16843087};

    /**
     * 26 ids, read through the ATTRS_7F040502_INDEX constants.
     */
    public static final int [] ATTRS_7F040502 = new int[] {2130969858, 2130969859, 2130969860, 2130969861, 2130969862,
            2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871,
            2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969881,
            2130969883, 2130969884, 2130969885};

    /**
     * Sixteen ids, read through the ATTRS_01010095_INDEX constants. Its last four ids also appear
     * in ATTRS_01010034_7F04055D, where 2130969298 and 2130969386 sit between the second and
     * third.
     */
    public static final int [] ATTRS_01010095 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969173, 2130969182, 2130969893, 2130969949};

    /**
     * One id, read through ATTRS_7F040558_INDEX_0.
     */
    public static final int [] ATTRS_7F040558 = new int[] {2130969944};

    /**
     * 67 ids, read through the ATTRS_0101000E_7F0404F4_INDEX constants, from 16842766 to
     * 2130969844 (0x7F0404F4).
     */
    public static final int [] ATTRS_0101000E_7F0404F4 = new int[] {16842766, 16842906, 16843039, 16843071, 16843088,
            16843095, 16843098, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760,
            2130968761, 2130968762, 2130968763, 2130968764, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988,
            2130968989, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969085, 2130969086,
            2130969087, 2130969088, 2130969089, 2130969091, 2130969092, 2130969095, 2130969196, 2130969199, 2130969200,
            2130969201, 2130969209, 2130969210, 2130969211, 2130969212, 2130969588, 2130969589, 2130969590, 2130969591,
            2130969592, 2130969605, 2130969606, 2130969607, 2130969629, 2130969630, 2130969631, 2130969712, 2130969720,
            2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969842, 2130969843, 2130969844};

    /**
     * Three ids, read through the ATTRS_01010034_7F0401F7_INDEX constants.
     */
    public static final int [] ATTRS_01010034_7F0401F7 = new int[] {16842804, 2130969078, 2130969079};

    /**
     * Thirty ids starting at 16842927. It shares the run 2130968955 to 2130968960 with
     * themeAttrIds, and its last id, 2130969998, is 0x7F04058E.
     */
    public static final int [] ATTRS_010100AF_7F04058E = new int[] {16842927, 16843072, 2130968773, 2130968873,
            2130968874, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130969406, 2130969408,
            2130969477, 2130969487, 2130969552, 2130969553, 2130969616, 2130969837, 2130969839, 2130969840, 2130969986,
            2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969997, 2130969998};

    /**
     * Eight ids starting at 16842804; its last, 2130968714, is 0x7F04008A and also opens both
     * ATTRS_7F04008A arrays.
     */
    public static final int [] ATTRS_01010034_7F04008A = new int[] {16842804, 16842904, 16842965, 16842998, 16843071,
            16843072, 16843087, 2130968714};

    /**
     * Twelve ids. Positions 0 to 8 hold the run 16843552 to 16843560, which
     * ATTRS_0101031F_7F0405B1 holds at positions 1 to 9.
     */
    public static final int [] ATTRS_01010320 = new int[] {16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130970029};

    /**
     * Eleven ids, from 16842960 to 2130970032; the suffix 0x7F0405B0 = 2130970032 separates it
     * from the other two arrays that start with 16842960.
     */
    public static final int [] ATTRS_010100D0_7F0405B0 = new int[] {16842960, 2130968700, 2130968948, 2130968949,
            2130969057, 2130969302, 2130969542, 2130969593, 2130969782, 2130970030, 2130970032};

    /**
     * Five ids; 2130969656 to 2130969659 form a consecutive run at positions 1 to 4.
     */
    public static final int [] ATTRS_7F040178 = new int[] {2130968952, 2130969656, 2130969657, 2130969658, 2130969659};

    /**
     * Five ids, opening with 16842752, which is 0x01010000 and the smallest id in this class.
     */
    public static final int [] ATTRS_01010000 = new int[] {16842752, 16842970, 2130969579, 2130969582, 2130969962};

    /**
     * Three ids: 16842964, then the consecutive pair 2130968714 and 2130968715; the second of the
     * pair supplies the 0x7F04008B suffix.
     */
    public static final int [] ATTRS_010100D4_7F04008B = new int[] {16842964, 2130968714, 2130968715};

    /**
     * One id, 16842948, which is the first entry of every other ATTRS_010100C4 array.
     */
    public static final int [] ATTRS_010100C4 = new int[] {16842948};

    /**
     * Three ids: 16842960, then the consecutive pair 16842994 and 16842995 (0x010100F3).
     */
    public static final int [] ATTRS_010100D0_010100F3 = new int[] {16842960, 16842994, 16842995};

}
