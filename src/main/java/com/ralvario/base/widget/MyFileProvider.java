/*
 * An empty subclass of the AndroidX FileProvider that inherits all its behaviour unchanged.
 */
package com.ralvario.base.widget;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider{
}
