/*
 * Carries, in public fields, three of the four values that AppComponent's constructor takes.
 */
package app.di4;

import modules.AppModule;
import pager.ArticlePager;

public final class AppDependencies {
	public AppModule appModule;
	public com.bumptech.glide.manager.b_2 credentialsManager;
	public ArticlePager baseArticlePager;
}
