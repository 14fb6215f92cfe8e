package navigation;

import app.dispatch2.BaseActivity;

/** An activity whose pages open in its routers, such as the filter page's host. */
public class NavigationActivity extends BaseActivity {
}
