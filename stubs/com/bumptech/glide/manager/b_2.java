// Stands in for an obfuscated class under Glide's com.bumptech.glide.manager package that the app's
// DI graphs only create (no-argument constructor) and pass on as a module instance; no member of it
// is called, so nothing is mapped.
package com.bumptech.glide.manager;

public class b_2 {
}
