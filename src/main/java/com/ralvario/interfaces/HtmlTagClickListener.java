package com.ralvario.interfaces;

/**
 * A tapped term in rendered HTML text.
 */
public interface HtmlTagClickListener {

    void onTermClick(String word);
}
