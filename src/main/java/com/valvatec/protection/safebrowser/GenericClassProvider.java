package com.valvatec.protection.safebrowser;

import android.support.v4.content.FileProvider;

/**
 * FileProvider subclass used to share files through content URIs.
 */

class GenericClassProvider extends FileProvider {
}
