package com.valvatec.protection.safebrowser;

import android.support.v4.content.FileProvider;

/**
 * FileProvider subclass used to share files through content URIs.
 */

public class GenericClassProvider extends FileProvider {
}
