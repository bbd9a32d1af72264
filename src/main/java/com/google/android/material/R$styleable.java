/*
 * Declares a set of public integer constants and integer arrays that other code reads directly,
 * with no methods that compute anything. The attrIndex fields are small indexes between 0 and 64,
 * and the attrIdList fields are arrays filled once in the static initializer. No code here ties a
 * given index constant to a given array, so any pairing lives in the code that reads them. Because
 * the index fields are compile-time constants, callers copy their values in when they are
 * compiled, and reading them does not load this class. The arrays, by contrast, are created the
 * first time any of them is accessed.
 */
package com.google.android.material;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated, and every member is reached statically as R$styleable.name.
 */
public final class R$styleable {
   /**
    * Each attrIndex field is a static final int with a literal initializer, which makes it a
    * constant variable in Java. The compiler copies its value into every class that uses it. If a
    * value here is edited, callers compiled earlier keep the old number until they are recompiled
    * as well.
    */
   public static final int attrIndex1 = 39;
   public static final int attrIndex2 = 9;
   public static final int attrIndex3 = 30;
   public static final int attrIndex4 = 16;
   /**
    * A value of 0 picks the first slot of whatever array it is used with. Several constants share
    * this value, among them attrIndex5, attrIndex25, attrIndex28 and attrIndex39, so a zero here
    * does not single out one array.
    */
   public static final int attrIndex5 = 0;
   public static final int attrIndex6 = 19;
   /**
    * attrIndex7 and attrIndex10 both hold 11. Code that uses both as case labels in one switch
    * statement would not compile, because Java rejects duplicate case constants.
    */
   public static final int attrIndex7 = 11;
   public static final int attrIndex8 = 15;
   public static final int attrIndex9 = 23;
   public static final int attrIndex10 = 11;
   public static final int attrIndex11 = 16;
   /**
    * An index is only usable on an array with more entries than its value. For example, 54 needs
    * at least 55 entries, so applying it to attrIdList2, which has one entry, would throw
    * ArrayIndexOutOfBoundsException.
    */
   public static final int attrIndex12 = 54;
   public static final int attrIndex13 = 38;
   public static final int attrIndex14 = 1;
   public static final int attrIndex15 = 31;
   /**
    * attrIndex16 is 33, the same value as attrIndex140 further down. Equal values under different
    * names are common in this list, so a name cannot be recovered from a value.
    */
   public static final int attrIndex16 = 33;
   public static final int attrIndex17 = 44;
   public static final int attrIndex18 = 57;
   public static final int attrIndex19 = 32;
   public static final int attrIndex20 = 46;
   public static final int attrIndex21 = 41;
   public static final int attrIndex22 = 4;
   public static final int attrIndex23 = 51;
   public static final int attrIndex24 = 5;
   /**
    * attrIndex25 is another 0, just as attrIndex28 and attrIndex39 are. Comparing an index
    * constant against 0 therefore matches many fields at once.
    */
   public static final int attrIndex25 = 0;
   public static final int attrIndex26 = 6;
   public static final int attrIndex27 = 7;
   public static final int attrIndex28 = 0;
   public static final int attrIndex29 = 28;
   public static final int attrIndex30 = 5;
   public static final int attrIndex31 = 12;
   public static final int attrIndex32 = 37;
   public static final int attrIndex33 = 5;
   public static final int attrIndex34 = 42;
   public static final int attrIndex35 = 2;
   public static final int attrIndex36 = 10;
   public static final int attrIndex37 = 52;
   public static final int attrIndex38 = 1;
   public static final int attrIndex39 = 0;
   public static final int attrIndex40 = 20;
   public static final int attrIndex41 = 3;
   public static final int attrIndex42 = 8;
   public static final int attrIndex43 = 7;
   public static final int attrIndex44 = 0;
   public static final int attrIndex45 = 1;
   public static final int attrIndex46 = 2;
   public static final int attrIndex47 = 6;
   public static final int attrIndex48 = 10;
   public static final int attrIndex49 = 3;
   public static final int attrIndex50 = 0;
   public static final int attrIndex51 = 0;
   public static final int attrIndex52 = 15;
   public static final int attrIndex53 = 2;
   public static final int attrIndex54 = 16;
   public static final int attrIndex55 = 4;
   public static final int attrIndex56 = 16;
   /**
    * attrIndex57 is 32, only one below attrIndex19 at 32 and attrIndex16 at 33, since values are
    * not grouped or sorted by field number. Each constant has to be read on its own and not
    * inferred from its neighbours.
    */
   public static final int attrIndex57 = 32;
   public static final int attrIndex58 = 26;
   public static final int attrIndex59 = 2;
   public static final int attrIndex60 = 1;
   public static final int attrIndex61 = 15;
   public static final int attrIndex62 = 18;
   public static final int attrIndex63 = 12;
   public static final int attrIndex64 = 29;
   public static final int attrIndex65 = 13;
   public static final int attrIndex66 = 0;
   public static final int attrIndex67 = 6;
   public static final int attrIndex68 = 1;
   public static final int attrIndex69 = 6;
   public static final int attrIndex70 = 35;
   public static final int attrIndex71 = 18;
   public static final int attrIndex72 = 7;
   public static final int attrIndex73 = 4;
   public static final int attrIndex74 = 2;
   public static final int attrIndex75 = 0;
   /**
    * attrIndex76 is 61, which only fits arrays of at least 62 entries. Most arrays below are far
    * shorter, for example attrIdList6 with two entries.
    */
   public static final int attrIndex76 = 61;
   public static final int attrIndex77 = 3;
   public static final int attrIndex78 = 49;
   public static final int attrIndex79 = 8;
   public static final int attrIndex80 = 59;
   public static final int attrIndex81 = 0;
   public static final int attrIndex82 = 3;
   public static final int attrIndex83 = 41;
   public static final int attrIndex84 = 43;
   public static final int attrIndex85 = 1;
   public static final int attrIndex86 = 4;
   public static final int attrIndex87 = 25;
   public static final int attrIndex88 = 2;
   public static final int attrIndex89 = 45;
   public static final int attrIndex90 = 8;
   public static final int attrIndex91 = 1;
   public static final int attrIndex92 = 13;
   public static final int attrIndex93 = 0;
   public static final int attrIndex94 = 62;
   public static final int attrIndex95 = 0;
   public static final int attrIndex96 = 1;
   public static final int attrIndex97 = 2;
   public static final int attrIndex98 = 0;
   public static final int attrIndex99 = 27;
   public static final int attrIndex100 = 8;
   public static final int attrIndex101 = 1;
   public static final int attrIndex102 = 12;
   public static final int attrIndex103 = 50;
   public static final int attrIndex104 = 53;
   public static final int attrIndex105 = 58;
   public static final int attrIndex106 = 1;
   public static final int attrIndex107 = 9;
   public static final int attrIndex108 = 40;
   public static final int attrIndex109 = 9;
   public static final int attrIndex110 = 2;
   public static final int attrIndex111 = 20;
   public static final int attrIndex112 = 1;
   public static final int attrIndex113 = 4;
   public static final int attrIndex114 = 7;
   public static final int attrIndex115 = 12;
   public static final int attrIndex116 = 30;
   public static final int attrIndex117 = 4;
   public static final int attrIndex118 = 0;
   public static final int attrIndex119 = 1;
   public static final int attrIndex120 = 1;
   public static final int attrIndex121 = 0;
   public static final int attrIndex122 = 0;
   public static final int attrIndex123 = 29;
   /**
    * attrIndex124 is 63, the second-largest index in the list. Like 64, it is within range only
    * for the longest arrays in the static initializer.
    */
   public static final int attrIndex124 = 63;
   public static final int attrIndex125 = 17;
   public static final int attrIndex126 = 0;
   public static final int attrIndex127 = 5;
   public static final int attrIndex128 = 0;
   public static final int attrIndex129 = 36;
   public static final int attrIndex130 = 34;
   public static final int attrIndex131 = 5;
   public static final int attrIndex132 = 8;
   public static final int attrIndex133 = 60;
   public static final int attrIndex134 = 7;
   public static final int attrIndex135 = 3;
   public static final int attrIndex136 = 4;
   public static final int attrIndex137 = 2;
   public static final int attrIndex138 = 3;
   public static final int attrIndex139 = 7;
   public static final int attrIndex140 = 33;
   public static final int attrIndex141 = 0;
   public static final int attrIndex142 = 14;
   public static final int attrIndex143 = 39;
   public static final int attrIndex144 = 21;
   public static final int attrIndex145 = 9;
   public static final int attrIndex146 = 37;
   public static final int attrIndex147 = 31;
   public static final int attrIndex148 = 10;
   public static final int attrIndex149 = 47;
   public static final int attrIndex150 = 0;
   public static final int attrIndex151 = 4;
   public static final int attrIndex152 = 1;
   public static final int attrIndex153 = 0;
   public static final int attrIndex154 = 1;
   public static final int attrIndex155 = 2;
   public static final int attrIndex156 = 14;
   public static final int attrIndex157 = 1;
   public static final int attrIndex158 = 6;
   public static final int attrIndex159 = 3;
   public static final int attrIndex160 = 0;
   public static final int attrIndex161 = 14;
   public static final int attrIndex162 = 2;
   public static final int attrIndex163 = 3;
   public static final int attrIndex164 = 3;
   public static final int attrIndex165 = 7;
   public static final int attrIndex166 = 19;
   public static final int attrIndex167 = 24;
   public static final int attrIndex168 = 1;
   public static final int attrIndex169 = 34;
   public static final int attrIndex170 = 5;
   public static final int attrIndex171 = 8;
   public static final int attrIndex172 = 0;
   public static final int attrIndex173 = 1;
   public static final int attrIndex174 = 2;
   public static final int attrIndex175 = 17;
   public static final int attrIndex176 = 48;
   public static final int attrIndex177 = 14;
   public static final int attrIndex178 = 22;
   public static final int attrIndex179 = 8;
   public static final int attrIndex180 = 1;
   public static final int attrIndex181 = 24;
   public static final int attrIndex182 = 40;
   public static final int attrIndex183 = 13;
   public static final int attrIndex184 = 6;
   public static final int attrIndex185 = 6;
   public static final int attrIndex186 = 0;
   /**
    * 64 is the largest value among the index constants. Reading with it succeeds only on an array
    * of length 65 or more, and shorter arrays throw ArrayIndexOutOfBoundsException.
    */
   public static final int attrIndex187 = 64;
   public static final int attrIndex188 = 4;
   public static final int attrIndex189 = 9;
   public static final int attrIndex190 = 2;
   public static final int attrIndex191 = 20;
   public static final int attrIndex192 = 0;
   public static final int attrIndex193 = 1;
   public static final int attrIndex194 = 25;
   public static final int attrIndex195 = 1;
   public static final int attrIndex196 = 2;
   public static final int attrIndex197 = 12;
   public static final int attrIndex198 = 9;
   public static final int attrIndex199 = 0;
   public static final int attrIndex200 = 11;
   public static final int attrIndex201 = 14;
   public static final int attrIndex202 = 8;
   public static final int attrIndex203 = 5;
   public static final int attrIndex204 = 2;
   public static final int attrIndex205 = 35;
   public static final int attrIndex206 = 21;
   public static final int attrIndex207 = 6;
   public static final int attrIndex208 = 4;
   public static final int attrIndex209 = 15;
   public static final int attrIndex210 = 27;
   public static final int attrIndex211 = 7;
   public static final int attrIndex212 = 1;
   public static final int attrIndex213 = 5;
   public static final int attrIndex214 = 1;
   public static final int attrIndex215 = 36;
   public static final int attrIndex216 = 0;
   public static final int attrIndex217 = 0;
   public static final int attrIndex218 = 11;
   public static final int attrIndex219 = 10;
   public static final int attrIndex220 = 22;
   public static final int attrIndex221 = 2;
   public static final int attrIndex222 = 9;
   public static final int attrIndex223 = 28;
   public static final int attrIndex224 = 6;
   public static final int attrIndex225 = 23;
   public static final int attrIndex226 = 13;
   public static final int attrIndex227 = 26;
   public static final int attrIndex228 = 1;
   public static final int attrIndex229 = 9;
   public static final int attrIndex230 = 5;
   public static final int attrIndex231 = 10;
   public static final int attrIndex232 = 6;
   public static final int attrIndex233 = 2;
   public static final int attrIndex234 = 3;
   public static final int attrIndex235 = 19;
   /**
    * This is the last index constant. Adding another one as a literal static final int keeps it a
    * compile-time constant that is inlined in the same way as those above.
    */
   public static final int attrIndex236 = 7;
   /**
    * The array fields are blank finals. Each must be assigned exactly once, and that happens in
    * the static initializer below. Removing or duplicating one of those assignments is a compile
    * error. Only the reference is final, so a caller that writes into an element changes it for
    * every other reader.
    */
   public static final int[] attrIdList1;
   public static final int[] attrIdList2;
   public static final int[] attrIdList3;
   public static final int[] attrIdList4;
   public static final int[] attrIdList5;
   public static final int[] attrIdList6;
   public static final int[] attrIdList7;
   public static final int[] attrIdList8;
   public static final int[] attrIdList9;
   public static final int[] attrIdList10;
   public static final int[] attrIdList11;
   public static final int[] attrIdList12;
   public static final int[] attrIdList13;
   public static final int[] attrIdList14;
   public static final int[] attrIdList15;
   public static final int[] attrIdList16;
   public static final int[] attrIdList17;
   public static final int[] attrIdList18;
   public static final int[] attrIdList19;
   public static final int[] attrIdList20;
   public static final int[] attrIdList21;
   public static final int[] attrIdList22;
   public static final int[] attrIdList23;
   public static final int[] attrIdList24;
   public static final int[] attrIdList25;
   public static final int[] attrIdList26;
   public static final int[] attrIdList27;
   public static final int[] attrIdList28;
   public static final int[] attrIdList29;
   public static final int[] attrIdList30;
   public static final int[] attrIdList31;
   public static final int[] attrIdList32;
   public static final int[] attrIdList33;
   public static final int[] attrIdList34;
   public static final int[] attrIdList35;
   public static final int[] attrIdList36;
   public static final int[] attrIdList37;
   public static final int[] attrIdList38;
   public static final int[] attrIdList39;
   public static final int[] attrIdList40;
   public static final int[] attrIdList41;
   public static final int[] attrIdList42;
   public static final int[] attrIdList43;
   public static final int[] attrIdList44;
   public static final int[] attrIdList45;
   public static final int[] attrIdList46;
   public static final int[] attrIdList47;
   public static final int[] attrIdList48;
   public static final int[] attrIdList49;
   public static final int[] attrIdList50;
   public static final int[] attrIdList51;
   public static final int[] attrIdList52;
   public static final int[] attrIdList53;
   public static final int[] attrIdList54;
   public static final int[] attrIdList55;
   public static final int[] attrIdList56;
   public static final int[] attrIdList57;
   public static final int[] attrIdList58;
   public static final int[] attrIdList59;
   public static final int[] attrIdList60;
   public static final int[] attrIdList61;
   public static final int[] attrIdList62;
   public static final int[] attrIdList63;
   public static final int[] attrIdList64;
   public static final int[] attrIdList65;
   public static final int[] attrIdList66;
   public static final int[] attrIdList67;
   public static final int[] attrIdList68;
   public static final int[] attrIdList69;
   public static final int[] attrIdList70;
   public static final int[] attrIdList71;
   public static final int[] attrIdList72;
   public static final int[] attrIdList73;
   public static final int[] attrIdList74;
   public static final int[] attrIdList75;
   public static final int[] attrIdList76;
   public static final int[] attrIdList77;
   public static final int[] attrIdList78;
   public static final int[] attrIdList79;
   public static final int[] attrIdList80;
   public static final int[] attrIdList81;
   public static final int[] attrIdList82;
   public static final int[] attrIdList83;
   public static final int[] attrIdList84;
   public static final int[] attrIdList85;
   public static final int[] attrIdList86;
   public static final int[] attrIdList87;
   public static final int[] attrIdList88;
   public static final int[] attrIdList89;
   public static final int[] attrIdList90;
   public static final int[] attrIdList91;
   public static final int[] attrIdList92;
   public static final int[] attrIdList93;
   public static final int[] attrIdList94;
   public static final int[] attrIdList95;
   public static final int[] attrIdList96;
   public static final int[] attrIdList97;
   public static final int[] attrIdList98;
   public static final int[] attrIdList99;
   public static final int[] attrIdList100;
   public static final int[] attrIdList101;
   public static final int[] attrIdList102;
   public static final int[] attrIdList103;
   public static final int[] attrIdList104;
   public static final int[] attrIdList105;
   public static final int[] attrIdList106;
   public static final int[] attrIdList107;
   public static final int[] attrIdList108;
   public static final int[] attrIdList109;
   public static final int[] attrIdList110;
   public static final int[] attrIdList111;
   public static final int[] attrIdList112;
   public static final int[] attrIdList113;
   public static final int[] attrIdList114;
   public static final int[] attrIdList115;
   public static final int[] attrIdList116;
   public static final int[] attrIdList117;
   public static final int[] attrIdList118;
   public static final int[] attrIdList119;
   public static final int[] attrIdList120;
   public static final int[] attrIdList121;
   public static final int[] attrIdList122;
   public static final int[] attrIdList123;
   public static final int[] attrIdList124;
   public static final int[] attrIdList125;
   public static final int[] attrIdList126;
   public static final int[] attrIdList127;
   public static final int[] attrIdList128;
   public static final int[] attrIdList129;
   /**
    * This is the last array field. Each one declared in this list needs a matching assignment in
    * the static block for the class to compile.
    */
   public static final int[] attrIdList130;

   static {
      // The static block runs once, when the class is first initialized, for example on the first
      // read of any attrIdList field. This array and attrIdList5 both begin with 2130903103 and
      // 2130903110 but are separate objects. The values here are written in ascending order,
      // starting with 2130903103 and ending with 2130904315.
      attrIdList1 = new int[]{2130903103, 2130903110, 2130903111, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903555, 2130903572, 2130903573, 2130903632, 2130903720, 2130903727, 2130903733, 2130903734, 2130903737, 2130903748, 2130903767, 2130903973, 2130904071, 2130904117, 2130904124, 2130904125, 2130904206, 2130904210, 2130904303, 2130904315};
      // This is a one-element array, so only index 0 is valid. Index constants such as attrIndex5,
      // whose value is 0, fit it, while any larger index throws.
      attrIdList2 = new int[]{16842931};
      // The single value 16843071 also appears as the first entry of attrIdList25 and inside
      // attrIdList35, so sharing a value does not mean sharing the array.
      attrIdList3 = new int[]{16843071};
      // This array is empty, with length 0. Any indexed read throws
      // ArrayIndexOutOfBoundsException, and a for-each loop over it runs zero times.
      attrIdList4 = new int[0];
      attrIdList5 = new int[]{2130903103, 2130903110, 2130903470, 2130903720, 2130904210, 2130904315};
      attrIdList6 = new int[]{2130903653, 2130903754};
      attrIdList7 = new int[]{16842994, 2130903407, 2130903408, 2130903962, 2130903963, 2130904067, 2130904168, 2130904170};
      // These contents are the same six values as attrIdList111. Because they are two distinct
      // array objects, == between them is false, and only Arrays.equals reports them equal.
      attrIdList8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      attrIdList9 = new int[]{16842960, 16843161};
      // The value 16843161 is shared with attrIdList9, where it is the second entry, and with
      // attrIdList112, where it is the only one. Its position therefore differs from array to
      // array.
      attrIdList10 = new int[]{16843161, 16843849, 16843850, 16843851};
      attrIdList11 = new int[]{16842964, 16843919, 16844096, 2130903632, 2130903654, 2130903952, 2130903953, 2130904198};
      attrIdList12 = new int[]{2130904192, 2130904193, 2130904195, 2130904196};
      attrIdList13 = new int[]{2130903950, 2130903951};
      attrIdList14 = new int[]{16843033, 2130904183, 2130904301, 2130904302};
      attrIdList15 = new int[]{16843074, 2130904297, 2130904298, 2130904299};
      attrIdList16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
      // This array mixes two ranges of numbers. Here the one smaller value, 16842804, comes first,
      // followed by the larger values in ascending order.
      attrIdList17 = new int[]{16842804, 2130903097, 2130903098, 2130903099, 2130903100, 2130903101, 2130903615, 2130903616, 2130903617, 2130903618, 2130903620, 2130903621, 2130903622, 2130903623, 2130903678, 2130903700, 2130903709, 2130903886, 2130903955, 2130904253, 2130904281};
      // This is one of the longest arrays. It holds two smaller values, 16842839 and 16842926,
      // ahead of a long ascending run of larger ones. Large index constants such as 54 or 57 fit
      // arrays of this size but not the short ones.
      attrIdList18 = new int[]{16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075, 2130903079, 2130903080, 2130903081, 2130903082, 2130903083, 2130903096, 2130903383, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903409, 2130903410, 2130903422, 2130903431, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903483, 2130903484, 2130903491, 2130903492, 2130903498, 2130903527, 2130903569, 2130903570, 2130903571, 2130903574, 2130903576, 2130903626, 2130903627, 2130903629, 2130903630, 2130903631, 2130903733, 2130903746, 2130903958, 2130903959, 2130903960, 2130903961, 2130903964, 2130903965, 2130903966, 2130903967, 2130903968, 2130903969, 2130903970, 2130903971, 2130903972, 2130904094, 2130904095, 2130904096, 2130904116, 2130904118, 2130904128, 2130904131, 2130904132, 2130904133, 2130904150, 2130904151, 2130904152, 2130904153, 2130904180, 2130904181, 2130904218, 2130904264, 2130904266, 2130904267, 2130904268, 2130904270, 2130904271, 2130904272, 2130904273, 2130904276, 2130904277, 2130904317, 2130904318, 2130904319, 2130904320, 2130904348, 2130904357, 2130904358, 2130904359, 2130904360, 2130904361, 2130904362, 2130904363, 2130904364, 2130904365, 2130904366};
      attrIdList19 = new int[]{2130903104, 2130903114, 2130903116, 2130903735, 2130904025, 2130904076, 2130904347};
      attrIdList20 = new int[]{16843065, 2130903725, 2130903749, 2130904036, 2130904161, 2130904163, 2130904327, 2130904330, 2130904332};
      attrIdList21 = new int[]{2130903112, 2130903632, 2130903666, 2130903667, 2130903668, 2130903669, 2130903670, 2130903728, 2130904087, 2130904089, 2130904090};
      attrIdList22 = new int[]{2130903762};
      attrIdList23 = new int[]{16843039, 16843840, 2130903112, 2130903123, 2130903124, 2130903125, 2130903126, 2130903127, 2130903129, 2130903130, 2130903131, 2130903715, 2130904087, 2130904089, 2130904090, 2130904093, 2130904156, 2130904159};
      attrIdList24 = new int[]{2130903084};
      // This array begins with 16843071 and 16843072, the same pair that appears consecutively
      // inside attrIdList35 and attrIdList38.
      attrIdList25 = new int[]{16843071, 16843072, 2130903413, 2130903414, 2130903415, 2130903417, 2130903418, 2130903419, 2130903518, 2130903519, 2130903521, 2130903522, 2130903524};
      attrIdList26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903425, 2130903426, 2130903429, 2130903430, 2130903432, 2130903433, 2130903434, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903442, 2130903447, 2130903448, 2130903449, 2130903451, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903645, 2130903726, 2130903738, 2130903742, 2130904140, 2130904156, 2130904159, 2130904165, 2130904278, 2130904282};
      attrIdList27 = new int[]{2130903424, 2130903443, 2130903444, 2130903445, 2130904154, 2130904171, 2130904172};
      attrIdList28 = new int[]{2130903750, 2130903752, 2130903753};
      attrIdList29 = new int[]{2130903459, 2130903462};
      attrIdList30 = new int[]{2130903460, 2130904017, 2130904155};
      attrIdList31 = new int[]{2130903474, 2130903475, 2130903525, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903665, 2130903711, 2130904028, 2130904145, 2130904147, 2130904199, 2130904303, 2130904305, 2130904306, 2130904316};
      attrIdList32 = new int[]{2130903894, 2130903895};
      attrIdList33 = new int[]{16843173, 16843551, 2130903085};
      attrIdList34 = new int[]{16843015, 2130903405, 2130903411, 2130903412};
      // This is another long array, with the smaller values first and the larger values after
      // them. Its last entry is 2130904349.
      attrIdList35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903088, 2130903118, 2130903119, 2130903120, 2130903421, 2130903507, 2130903508, 2130903614, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903896, 2130903897, 2130903898, 2130903899, 2130903900, 2130903901, 2130903902, 2130903903, 2130903904, 2130903905, 2130903906, 2130903907, 2130903908, 2130903909, 2130903910, 2130903911, 2130903912, 2130903913, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921, 2130903922, 2130903923, 2130903924, 2130903925, 2130903926, 2130903927, 2130903928, 2130903929, 2130903930, 2130903931, 2130903932, 2130903933, 2130903934, 2130903935, 2130903936, 2130903937, 2130903939, 2130903940, 2130903941, 2130903942, 2130903943, 2130903944, 2130903945, 2130903946, 2130904061, 2130904062, 2130904102, 2130904109, 2130904336, 2130904338, 2130904349};
      attrIdList36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130903118, 2130903119, 2130903120, 2130903421, 2130903504, 2130903507, 2130903508, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903888, 2130903896, 2130903897, 2130903898, 2130903899, 2130903900, 2130903901, 2130903902, 2130903903, 2130903904, 2130903905, 2130903906, 2130903907, 2130903908, 2130903909, 2130903910, 2130903911, 2130903912, 2130903913, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921, 2130903922, 2130903923, 2130903924, 2130903925, 2130903926, 2130903927, 2130903928, 2130903929, 2130903930, 2130903931, 2130903932, 2130903933, 2130903934, 2130903935, 2130903936, 2130903937, 2130903939, 2130903940, 2130903941, 2130903942, 2130903943, 2130903944, 2130903945, 2130903946, 2130903949};
      attrIdList37 = new int[]{2130903510, 2130904113};
      // This array shares most of its entries with attrIdList35, but it also holds 16843189,
      // 16843190 and 2130903568, which attrIdList35 lacks, and it ends at 2130904338 without the
      // 2130904349 found there. Entries after the first difference therefore sit at different
      // positions in the two arrays.
      attrIdList38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903088, 2130903118, 2130903119, 2130903120, 2130903421, 2130903507, 2130903508, 2130903568, 2130903614, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903896, 2130903897, 2130903898, 2130903899, 2130903900, 2130903901, 2130903902, 2130903903, 2130903904, 2130903905, 2130903906, 2130903907, 2130903908, 2130903909, 2130903910, 2130903911, 2130903912, 2130903913, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921, 2130903922, 2130903923, 2130903924, 2130903925, 2130903926, 2130903927, 2130903928, 2130903929, 2130903930, 2130903931, 2130903932, 2130903933, 2130903934, 2130903935, 2130903936, 2130903937, 2130903939, 2130903940, 2130903941, 2130903942, 2130903943, 2130903944, 2130903945, 2130903946, 2130904061, 2130904062, 2130904102, 2130904109, 2130904336, 2130904338};
      attrIdList39 = new int[]{2130903785, 2130904197};
      attrIdList40 = new int[]{16842931, 2130903891, 2130903892, 2130903893, 2130903938, 2130903947, 2130903948};
      attrIdList41 = new int[]{2130903095, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903556, 2130903557};
      attrIdList42 = new int[]{2130903093, 2130903094, 2130903117, 2130903477, 2130903619, 2130903714, 2130904179, 2130904285};
      attrIdList43 = new int[]{2130903473, 2130903632, 2130903663, 2130903726, 2130904165, 2130904169};
      attrIdList44 = new int[]{2130903121, 2130903122};
      attrIdList45 = new int[]{16842766, 2130903112, 2130903113, 2130903382, 2130903632, 2130903645, 2130903671, 2130903672, 2130903726, 2130903736, 2130904027, 2130904123, 2130904140, 2130904156, 2130904159, 2130904165, 2130904344};
      attrIdList46 = new int[]{2130903121};
      attrIdList47 = new int[]{2130903776, 2130903956};
      attrIdList48 = new int[]{2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707};
      attrIdList49 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903699, 2130903708, 2130903709, 2130903710, 2130904343};
      attrIdList50 = new int[]{16843017, 16843264, 2130903712};
      attrIdList51 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
      attrIdList52 = new int[]{16843173, 16844052};
      attrIdList53 = new int[]{2130903087, 2130903399, 2130903526, 2130903546, 2130904085, 2130904141, 2130904142, 2130904143, 2130904351};
      attrIdList54 = new int[]{2130904087, 2130904089, 2130904090, 2130904093};
      attrIdList55 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903548, 2130903713, 2130904061, 2130904063, 2130904336, 2130904338};
      // Unlike attrIdList55, this array skips 16843552 and 16843553 after its first value, so
      // every later entry is two positions earlier. It ends with 2130904353 through 2130904356.
      attrIdList56 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903548, 2130903713, 2130904061, 2130904063, 2130904336, 2130904338, 2130904353, 2130904354, 2130904355, 2130904356};
      attrIdList57 = new int[]{2130903548, 2130903614, 2130903713, 2130903783, 2130904063, 2130904102, 2130904104, 2130904105, 2130904106, 2130904107, 2130904173, 2130904336};
      // This array begins the same as attrIdList56 but ends with 2130904352 through 2130904355
      // instead of 2130904353 through 2130904356. As a result, identical values sit one slot apart
      // at the tail of the two arrays.
      attrIdList58 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903548, 2130903713, 2130904061, 2130904063, 2130904336, 2130904338, 2130904352, 2130904353, 2130904354, 2130904355};
      attrIdList59 = new int[]{2130903713, 2130904063, 2130904064, 2130904065, 2130904078, 2130904080, 2130904081, 2130904340, 2130904341, 2130904342};
      attrIdList60 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903118, 2130903119, 2130903120, 2130903421, 2130903507, 2130903508, 2130903896, 2130903897, 2130903898, 2130903899, 2130903900, 2130903901, 2130903902, 2130903903, 2130903904, 2130903905, 2130903906, 2130903907, 2130903908, 2130903909, 2130903910, 2130903911, 2130903912, 2130903913, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921, 2130903922, 2130903923, 2130903924, 2130903925, 2130903926, 2130903928, 2130903929, 2130903930, 2130903931, 2130903932, 2130903933, 2130903934, 2130903935, 2130903936, 2130903937, 2130903939, 2130903940, 2130903941, 2130903942, 2130903943, 2130903944, 2130903945, 2130903946, 2130904026, 2130904030, 2130904035, 2130904039};
      attrIdList61 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903573, 2130903575, 2130904032, 2130904164};
      attrIdList62 = new int[]{16842931, 16842996, 16842997, 16843137};
      attrIdList63 = new int[]{2130903747, 2130903751};
      attrIdList64 = new int[]{16843436, 16843437};
      attrIdList65 = new int[]{2130903105, 2130903106, 2130903107, 2130903108};
      attrIdList66 = new int[]{2130903994, 2130903995, 2130903996, 2130903997, 2130903998};
      attrIdList67 = new int[]{16843296};
      attrIdList68 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903112, 2130903113, 2130903534, 2130903632, 2130903737, 2130903739, 2130903740, 2130903741, 2130903743, 2130903744, 2130904140, 2130904156, 2130904159, 2130904200, 2130904201};
      attrIdList69 = new int[]{2130903423, 2130904154, 2130904172};
      // This array holds values up to 2130904369, which is still below Integer.MAX_VALUE,
      // 2147483647. That is why these literals compile as int without an L suffix.
      attrIdList70 = new int[]{16843277, 2130903558, 2130903559, 2130903560, 2130903561, 2130904075, 2130904130, 2130904367, 2130904368, 2130904369};
      attrIdList71 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903760, 2130903769, 2130903770, 2130903777, 2130903778, 2130903782};
      attrIdList72 = new int[]{16843237, 2130903416, 2130903425, 2130903427, 2130903428, 2130903429, 2130904140, 2130904156, 2130904159, 2130904194, 2130904200, 2130904201};
      // These contents are identical to attrIdList74 on the next line. The two are still separate
      // arrays, so writing into one leaves the other unchanged.
      attrIdList73 = new int[]{2130903411, 2130904345};
      attrIdList74 = new int[]{2130903411, 2130904345};
      attrIdList75 = new int[]{2130904156, 2130904159};
      // This array and attrIdList77 share their last two values, 16844159 and 2130903955, and
      // differ only in the first entry, 16843958 here versus 16842804 there.
      attrIdList76 = new int[]{16843958, 16844159, 2130903955};
      attrIdList77 = new int[]{16842804, 16844159, 2130903955};
      attrIdList78 = new int[]{2130903461, 2130903784};
      attrIdList79 = new int[]{2130904070, 2130904207, 2130904304};
      attrIdList80 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
      // This array begins with three smaller values that also appear in attrIdList80: 16842754,
      // 16842766 and 16842960. Here they are followed by more values, so entries that the two
      // arrays share do not keep the same index.
      attrIdList81 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078, 2130903086, 2130903511, 2130903743, 2130903744, 2130904077, 2130904162, 2130904322};
      attrIdList82 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904122, 2130904204};
      attrIdList83 = new int[]{2130904040, 2130904041, 2130904042, 2130904043, 2130904044, 2130904045};
      attrIdList84 = new int[]{2130903088, 2130903614, 2130904060, 2130904062, 2130904102, 2130904336};
      attrIdList85 = new int[]{2130904079, 2130904082};
      attrIdList86 = new int[]{2130903091, 2130903547, 2130903888, 2130904046, 2130904061, 2130904166};
      attrIdList87 = new int[]{2130903562, 2130903889};
      attrIdList88 = new int[]{2130904250, 2130904251, 2130904252};
      attrIdList89 = new int[]{2130903112, 2130903632, 2130903759, 2130903764, 2130903765, 2130903768, 2130903780, 2130903781, 2130903782, 2130903885, 2130904033};
      attrIdList90 = new int[]{2130903719, 2130904034};
      attrIdList91 = new int[]{16842964, 16842973, 16843039, 2130903632, 2130903719, 2130903759, 2130903761, 2130903763, 2130903764, 2130903765, 2130903766, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903779, 2130903782, 2130904033, 2130904156, 2130904159};
      attrIdList92 = new int[]{2130903458, 2130904249};
      attrIdList93 = new int[]{2130903611, 2130903612, 2130903613, 2130903954, 2130904022, 2130904029, 2130904066, 2130904074, 2130904083, 2130904323, 2130904324, 2130904325};
      attrIdList94 = new int[]{16843126, 16843465, 2130904084};
      attrIdList95 = new int[]{2130904191};
      attrIdList96 = new int[]{16842972, 16843551, 2130903927, 2130904061, 2130904349};
      attrIdList97 = new int[]{2130904017};
      attrIdList98 = new int[]{2130904037, 2130904346};
      attrIdList99 = new int[]{2130904086, 2130904092};
      attrIdList100 = new int[]{16842948, 16842987, 16842993, 2130903673, 2130903674, 2130903675, 2130903676, 2130903677, 2130903890, 2130904139, 2130904178, 2130904184};
      attrIdList101 = new int[]{2130903756};
      attrIdList102 = new int[]{2130903128};
      // This array includes 16843296, the sole entry of attrIdList67, at position 2. A value found
      // at index 0 of one array can therefore sit at a different index in another.
      attrIdList103 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903463, 2130903503, 2130903563, 2130903716, 2130903745, 2130903887, 2130904126, 2130904127, 2130904148, 2130904149, 2130904205, 2130904214, 2130904350};
      attrIdList104 = new int[]{2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539};
      attrIdList105 = new int[]{2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130904156, 2130904159, 2130904200, 2130904201};
      attrIdList106 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903717, 2130903718, 2130903883, 2130903884, 2130904286, 2130904287, 2130904288, 2130904289, 2130904290, 2130904294, 2130904295, 2130904296, 2130904300, 2130904327, 2130904328, 2130904329, 2130904331};
      attrIdList107 = new int[]{2130904175, 2130904176, 2130904177};
      attrIdList108 = new int[]{16843039, 2130903077, 2130903089, 2130903109, 2130903112, 2130903113, 2130903632, 2130904023};
      attrIdList109 = new int[]{16842930, 16843126, 16843131, 16843362, 2130904117};
      attrIdList110 = new int[]{16842960, 2130903509};
      // This array repeats the six values of attrIdList8 in the same order. Code that relies on
      // identity must pick one of the two fields, because the objects are distinct.
      attrIdList111 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      // This is a single entry, so only index 0 is readable, and the same value also appears in
      // attrIdList9 and attrIdList10.
      attrIdList112 = new int[]{16843161};
      attrIdList113 = new int[]{2130903564};
      attrIdList114 = new int[]{16843044, 16843045, 16843074, 2130904167, 2130904182, 2130904216, 2130904217, 2130904219, 2130904291, 2130904292, 2130904293, 2130904326, 2130904333, 2130904334};
      attrIdList115 = new int[]{2130904345};
      attrIdList116 = new int[]{16842754, 16842994, 16843087};
      attrIdList117 = new int[]{2130904222, 2130904223, 2130904224, 2130904225, 2130904226, 2130904227, 2130904228, 2130904229, 2130904230, 2130904231, 2130904232, 2130904233, 2130904234, 2130904235, 2130904236, 2130904237, 2130904238, 2130904239, 2130904240, 2130904241, 2130904242, 2130904243, 2130904244, 2130904246, 2130904247, 2130904248};
      attrIdList118 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903700, 2130903709, 2130904253, 2130904281};
      attrIdList119 = new int[]{2130904279};
      // This is a long array that opens with five smaller values before its ascending run of
      // larger ones. It ends at 2130904213.
      attrIdList120 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903655, 2130903721, 2130903722, 2130903723, 2130903724, 2130903729, 2130903730, 2130903731, 2130903732, 2130904097, 2130904098, 2130904099, 2130904100, 2130904101, 2130904110, 2130904111, 2130904112, 2130904119, 2130904120, 2130904121, 2130904156, 2130904159, 2130904186, 2130904187, 2130904188, 2130904189, 2130904190, 2130904211, 2130904212, 2130904213};
      attrIdList121 = new int[]{16842804, 2130903643, 2130903644};
      attrIdList122 = new int[]{16842927, 16843072, 2130903406, 2130903471, 2130903472, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903973, 2130903974, 2130904024, 2130904033, 2130904068, 2130904069, 2130904117, 2130904206, 2130904208, 2130904209, 2130904303, 2130904307, 2130904308, 2130904309, 2130904310, 2130904311, 2130904312, 2130904313, 2130904314};
      attrIdList123 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903112};
      attrIdList124 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
      attrIdList125 = new int[]{16842960, 2130903102, 2130903505, 2130903506, 2130903628, 2130903889, 2130904058, 2130904102, 2130904185, 2130904335, 2130904337};
      attrIdList126 = new int[]{2130903509, 2130904135, 2130904136, 2130904137, 2130904138};
      attrIdList127 = new int[]{16842752, 16842970, 2130904088, 2130904091, 2130904283};
      attrIdList128 = new int[]{16842964, 2130903112, 2130903113};
      // This is a one-element array, so any index above 0 throws ArrayIndexOutOfBoundsException.
      attrIdList129 = new int[]{16842948};
      // This is the last assignment in the static block. Once it runs, every array field holds a
      // non-null array, and the block does not run again for the life of the loaded class.
      attrIdList130 = new int[]{16842960, 16842994, 16842995};
   }

   /**
    * The private constructor is the only constructor and its body is empty. With no factory method
    * in the class, nothing outside it can create an instance.
    */
   private R$styleable() {
   }
}
