/*
 * Holds one joke's page number, title and content, and returns the text converted to traditional
 * Chinese when the language code is exactly zh_TW.
 */
package com.zaltadex.jokebook;

/**
 * 笑话
 * 
 * 
 */
public class Joke {
	private int page; // 页码
	private String title;
	private String content;
	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setContent(String content) {
		this.content = content;
	}

	public String getLocalizedTitle( String lang ) {
		// Other codes return the stored text unchanged; a null lang throws NullPointerException.
		return lang.equals("zh_TW") ? ZHConverter.convert( title , ZHConverter.TRADITIONAL ):title;
	}
	
	public String getLocalizedContent( String lang ) {
		return lang.equals("zh_TW") ? ZHConverter.convert( content , ZHConverter.TRADITIONAL ):content;
	}
}
