package com.ixtavio.android.children.ui;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * Utilitaire d'aide au travail sur les URI de ressources Web.
 */
public final class WebResourceUtils {

    /**
     * Remplace les caractères ?, /, :, + et ' d'un nom de fichier par des tirets.
     */
    public static String sanitizeFileName(String filename) {
        // e.g. "a/b?c" gives "a-b-c".
        return filename.replaceAll("[?/:+']", "-");
    }

    /**
     * Récupère le dernier fragment de l'URI d'une ressource.
     */
    public static String lastPathSegment(String uri) {
        // Returns the text after the last "/", or the whole string when it has none. split drops
        // trailing empty parts, so "a/b/" gives "b".
        String[] fileNameSegments = uri.split("/");
        return fileNameSegments[fileNameSegments.length - 1];
    }
    
    /**
     * Indique si la chaîne forme une URL valide, les espaces étant encodés et les séquences %
     * décodées avant le contrôle.
     */
    public static boolean isValidUrl(String url) {
    	// Spaces become %20 first. With any % present, the decoded string is what gets checked.
    	try {
    		if (url.contains(" ")) {
    			url = url.replaceAll(" ", "%20");
    		}
    		if (url.contains("%")) {
    			try {
    				new URL(URLDecoder.decode(url, "UTF-8"));
    			} catch (UnsupportedEncodingException e) {
    				Log.d("WebResourceUtils", "UID : " + url);
    			}
    		} else {
        		new URL(url);
    		}
    		return true;
    	} catch (MalformedURLException | IllegalArgumentException e) {
    		Log.d("WebResourceUtils", "UID : " + url);
            return false;
        }
    }
}
