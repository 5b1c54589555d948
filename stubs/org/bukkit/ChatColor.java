// Stand-in for the Bukkit API (stubs/, not shipped): only the colour-code translation.
package org.bukkit;

public enum ChatColor {
	;

	/** Turns altColorChar followed by a colour or format code into '§' and that code; any other altColorChar stays. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) >= 0) {
				chars[i] = '§';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
