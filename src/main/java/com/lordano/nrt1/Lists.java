/*
 * Holds the static catalogue that the fragments index into: drawable ids for the wallpapers and
 * genre art, and three parallel audio tables indexed first by group and then by track. Row g,
 * column i of audio_display, audio_save_name and audio_links describe the same track, so an entry
 * added to one table needs matching entries in the other two. domain_name is built once, when the
 * class is first used, and is the prefix of every link.
 */
package com.lordano.nrt1;

public class Lists {

	/**
	 * Static fields initialise in textual order, so this must stay above audio_links; if it were
	 * moved below, the links would be built from a null prefix.
	 */
	static String domain_name = getDomain();
	static int[] gList = {};
	// ===========================================================================
	// ==========================AUDIO==============================================
	// ===========================================================================
	static int[][] audio_display = { {
			R.string.song1,
			R.string.song2,
			R.string.song3,
			R.string.song4,
			R.string.song5,
			R.string.song6,
			R.string.song7,
			R.string.song8,
			R.string.song9,
			R.string.song10,
			R.string.song11,
			R.string.song12,
			R.string.song13,
			R.string.song14 },
			{},
			{},
			{},
			{},{} };

	/**
	 * Only row 0 has entries, 14 in each table; the five empty rows keep the group count equal
	 * across the three tables.
	 */
	static String[][] audio_save_name = {
			{ "AMBE_TU_HAI_JAGDAMBE_KALI.mp3",
					"AMRIT_KI_BARSEE.mp3",
					"APNA_BANA_LE_MUJHEE.mp3",
					"BANDHU_JISKE.mp3", "BANGLA_DI_GADDI.mp3",
					"Aate_Hai_Har_Saall.mp3",
					"AAYE_NAVRAATRE.mp3",
					"AAYE_MAIYA KE_NAVRATREE.mp3",
					"Ab_Meri_Bhi_Suno_lo.mp3",
					"Ab_ke_navratre_mere_ang.mp3",
					"AMBE_BHAWANI_MAA.mp3",
					"AMBE_TERI_AARTII.mp3",
					"AAYA_BULAVA_BHAVAN.mp3",
					"BATADO_KOI_MAA_KE_BHAW.mp3",
		}, {}, {}, {}, {},{} };

	/**
	 * Each link is domain_name, the fixed folder path and the file name from the same position in
	 * audio_save_name.
	 */
	static String[][] audio_links = {
            { domain_name +"/bhjn/Navratre_Bhajans/AMBE_TU_HAI_JAGDAMBE_KALI.mp3",
            domain_name + "/bhjn/Navratre_Bhajans/AMRIT_KI_BARSEE.mp3",
            domain_name + "/bhjn/Navratre_Bhajans/APNA_BANA_LE_MUJHEE.mp3",
            domain_name + "/bhjn/Navratre_Bhajans/BANDHU_JISKE.mp3", 
            domain_name + "/bhjn/Navratre_Bhajans/BANGLA_DI_GADDI.mp3",
            domain_name + "/bhjn/Navratre_Bhajans/Aate_Hai_Har_Saall.mp3",
            domain_name + "/bhjn/Navratre_Bhajans/AAYE_NAVRAATRE.mp3",
            domain_name + "/bhjn/Navratre_Bhajans/AAYE_MAIYA KE_NAVRATREE.mp3",
            domain_name + "/bhjn/Navratre_Bhajans/Ab_Meri_Bhi_Suno_lo.mp3",
            domain_name + "/bhjn/Navratre_Bhajans/Ab_ke_navratre_mere_ang.mp3",
            domain_name + "/bhjn/Navratre_Bhajans/AMBE_BHAWANI_MAA.mp3",
            domain_name + "/bhjn/Navratre_Bhajans/AMBE_TERI_AARTII.mp3",
            domain_name + "/bhjn/Navratre_Bhajans/AAYA_BULAVA_BHAVAN.mp3",
            domain_name + "/bhjn/Navratre_Bhajans/BATADO_KOI_MAA_KE_BHAW.mp3",
            },
            {},
            {},
			{},{},{}
			
	};

	static Integer[] genre_images = { R.drawable.genre1_75};

	static Integer[] audio_images_512 = { R.drawable.genre1};

	// ===========================================================================
	// ====================================IMAGE
	// ===========================================================================


	static Integer[] mThumbIds = { };

	

	/**
	 * ImageViewFragment uses these ids both to display pictures and to wrap its position, so the
	 * array length sets the navigation range.
	 */
	static Integer[] images_full = { R.drawable.wall1, R.drawable.wall2, R.drawable.wall3 };

	public static String getDomain() {
		String proto = "http://";
		String name = "boespnbujd";
		String domain = ".in";
		String name_final = "";
		int ch_ascii = 0;
		// shift each lowercase letter back by one
		for (int i1 = 0; i1 < name.length(); i1++) {
			char ch = name.charAt(i1);
			ch_ascii = (int) ch;
			// 97 to 122 are the codes of 'a' to 'z'; for instance 'z' (122) becomes 'y' (121), 'a'
			// (97) becomes the backquote (96), and any other character is copied unchanged.
			if (ch_ascii >= 97 && ch_ascii <= 122) {
				ch = (char) (ch - 1);
			}
			name_final = name_final + ch;
		}
		return proto + name_final + domain;
	}
}
