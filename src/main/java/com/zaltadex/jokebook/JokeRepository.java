/*
 * Serves jokes from asset files named "<from>-<to>.xml.enc", where each file holds the jokes whose
 * ids fall in that inclusive range. One shared instance is created from the first Context passed
 * in. Creating it lists the files and derives the overall first and last ids. The current id is
 * kept in default SharedPreferences under currentJokeKey. Navigation methods move and store that
 * id, then call loadJoke. loadJoke finds the covering file, decodes it through XorInputStream, and
 * pull-parses it for the matching joke.
 */
package com.zaltadex.jokebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

public class JokeRepository {

	/**
	 * Built once in getInstance, so the Context of every later call is ignored.
	 */
	private static JokeRepository instance = null;

	public Context context;

	public static String currentJokeKey = "current_joke_id";
	public static String fileSuffix = ".xml.enc";

	public static String tagKey = "tag";
	public static String jokeTag = "joke";
	public static String idTag = "id";
	public static String titleTag = "title";
	public static String textTag = "text";

	/**
	 * Lowercased file names ending in fileSuffix, filled by loadIndex; the id bounds below are
	 * derived from this list.
	 */
	public List<String> jokeFiles = null;

	public int firstJokeId = 0;
	public int lastJokeId = 0;

	private JokeRepository(Context context) {
		super();
		this.context = context;
		loadIndex();
	}

	public synchronized static JokeRepository getInstance(Context context) {

		if (instance == null)
			instance = new JokeRepository(context);

		return instance;
	}

	private List<String> listJokeFiles() {
		List<String> files = new ArrayList<String>();
		try {
			String[] fileNames = context.getAssets().list("");
			for (String fileName : fileNames) {
				// Lowercasing makes the suffix test case-insensitive, and the lowercased name is
				// the one stored and later opened.
				fileName = fileName.toLowerCase(Locale.getDefault());
				if (fileName.endsWith(fileSuffix)) {
					files.add(fileName);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return files;
	}

	// file name format: <from>-<to>.xml.enc
	private int findMinId() {
		// With no joke files the loop never runs, so firstJokeId becomes Integer.MAX_VALUE and
		// lastJokeId becomes -1.
		int id = Integer.MAX_VALUE;
		for (String f : jokeFiles) {
			String fileNameWithoutPostfix = f.substring(0, f.length()
					- fileSuffix.length());
			// For example, "101-200.xml.enc" is trimmed to "101-200", and its part before the dash
			// gives 101.
			int tempId = Integer.parseInt(fileNameWithoutPostfix.split("-")[0]);
			id = tempId < id ? tempId : id;
		}

		return id;
	}

	private int findMaxId() {
		int id = -1;
		for (String f : jokeFiles) {
			String fileNameWithoutPostfix = f.substring(0, f.length()
					- fileSuffix.length());
			int tempId = Integer.parseInt(fileNameWithoutPostfix.split("-")[1]);
			id = tempId > id ? tempId : id;
		}

		return id;
	}

	/**
	 * A joke start tag opens a new Joke, and its id, title and text children fill it. At the joke
	 * end tag, the Joke is returned if its page equals jokeId; otherwise scanning goes on. The
	 * method returns null when nothing matches or on any exception.
	 */
	public Joke parseJoke(InputStream jokeStream, int jokeId) {
		Joke joke = null;
		boolean isMyJoke = false;

		try {
			XmlPullParser parser = Xml.newPullParser();

			parser.setInput(jokeStream, "UTF-8");
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:

					break;

				case XmlPullParser.START_TAG:

					String tag = parser.getName();

					if (tag.equalsIgnoreCase(jokeTag)) {
						joke = new Joke();
						isMyJoke = true;
					} else if (isMyJoke == true) {
						if (tag.equalsIgnoreCase(idTag)) {
							joke.setPage(Integer.parseInt(parser.nextText()));
						} else if (tag.equalsIgnoreCase(titleTag)) {
							joke.setTitle(parser.nextText());
						} else if (tag.equalsIgnoreCase(textTag)) {
							joke.setContent(parser.nextText());
						}
					}

					break;

				case XmlPullParser.END_TAG:

					if (parser.getName().equalsIgnoreCase(jokeTag)
							&& isMyJoke == true) {
						if (joke.getPage() == jokeId) {
							return joke;
						} else {
							isMyJoke = false;
						}
					}

					break;
				}

				eventType = parser.next();
			}
		} catch (Exception e) {
			Log.v("joke", "error for joke id=" + jokeId);
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Returns the first file whose inclusive range holds the id, for example 150 in
	 * "101-200.xml.enc", or null when no range covers it.
	 */
	public String findFileForId(int id) {

		for (String fileName : jokeFiles) {
			String fileNameWithoutPostfix = fileName.substring(0, fileName
					.length()
					- fileSuffix.length());
			String[] fromTo = fileNameWithoutPostfix.split("-");

			int from = Integer.parseInt(fromTo[0]);
			int to = Integer.parseInt(fromTo[1]);

			if (from <= id && to >= id)
				return fileName;
		}

		return null;
	}

	public void loadIndex() {
		jokeFiles = listJokeFiles();
		firstJokeId = findMinId();
		lastJokeId = findMaxId();
	}

	public int getCurrentId() {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		// With nothing saved yet, the first joke counts as current.
		return sp.getInt(currentJokeKey, firstJokeId);
	}

	public Joke loadJoke(int id) {
		InputStream is = null;
		Joke joke = null;
		try {
			String fileName = findFileForId(id);
			// No file covers the id, e.g. one in a gap between two files' ranges.
			if (fileName == null)
				return null;

			is = context.getAssets().open(fileName);
			// The asset bytes are decoded before the XML parser sees them, and the raw stream is
			// closed in the finally block.
			joke = parseJoke(new XorInputStream(is), id);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}

		return joke;
	}

	public Joke getCurrentJoke() {
		int curJokeId = getCurrentId();

		// Clamps a stored id that falls outside the index, and stores the clamped value.
		if (curJokeId < firstJokeId) {
			curJokeId = firstJokeId;
			saveCurrentId(curJokeId);
		}

		if (curJokeId > lastJokeId) {
			curJokeId = lastJokeId;
			saveCurrentId(curJokeId);
		}

		Log.v("joke", "curJokeId =" + curJokeId);
		return loadJoke(curJokeId);
	}

	public void saveCurrentId(int id) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);

		Editor ed = sp.edit();
		ed.putInt(currentJokeKey, id);
		ed.commit();
	}

	public Joke nextJoke() {

		Joke joke = null;
		int nextJokeId;

		nextJokeId = getCurrentId() + 1;

		// Past the last id the method returns null and leaves the stored id unchanged;
		// previousJoke does the same at the lower bound.
		if (nextJokeId > lastJokeId) {
			joke = null;
		} else {
			Log.v("joke", "nextJokeId =" + nextJokeId);
			saveCurrentId(nextJokeId);
			joke = loadJoke(nextJokeId);
		}

		return joke;

	}

	/**
	 * jokeNum counts from 1, so seekTo(1) stores firstJokeId. No range check is made here;
	 * getCurrentJoke clamps the value on its next call.
	 */
	public void seekTo(int jokeNum) {
		saveCurrentId(firstJokeId + jokeNum - 1);
	}

	public Joke previousJoke() {

		Joke joke = null;
		int prevJokeId;

		prevJokeId = getCurrentId() - 1;

		if (prevJokeId < firstJokeId) {
			joke = null;
		} else {
			Log.v("joke", "prevJokeId =" + prevJokeId);
			saveCurrentId(prevJokeId);
			joke = loadJoke(prevJokeId);
		}

		return joke;

	}

	public int getJokeCount() {
		return lastJokeId - firstJokeId + 1;
	}

	public int getPosition() {
		// Inverse of seekTo: the first id gives position 1.
		return getCurrentId() - firstJokeId + 1;
	}
}
