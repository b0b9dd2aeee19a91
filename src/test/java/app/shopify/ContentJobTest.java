/*
 * Tests the shop's blog, pages and web-page screen in Robolectric, using the shop rule from
 * StorefrontTestSupport. The blog and page tests build a screen, wait with
 * StorefrontTestSupport.await until the fragment's data has arrived, and then check views and
 * started intents. openMenuEntry gives the home screen a container view and opens a menu entry in
 * it. It then returns the fragment the entry put there, so the menu tests can check that
 * fragment's loaded blog or page.
 */
package app.shopify;

import static app.shopify.StorefrontTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.activity.CommonBlogActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.fragment.CommonBlogFragment;
import com.belrito.base.fragment.CommonPageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.MenuItem;

/** The shop's blog and pages against the stand-in Storefront server. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobTest {
    @Rule
    public final TestRule shop = StorefrontTestSupport.shop();

    /** The blog lists its three articles, newest first; a row opens the article with its title, author and body. */
    @Test
    public void blogListsArticlesAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonBlogActivity.class)
                .putExtra("blogId", "gid://shopify/Blog/1").putExtra("blogName", "News");
        CommonBlogActivity blog = Robolectric.buildActivity(CommonBlogActivity.class, intent).setup().get();
        // The blog screen adds its list fragment with the tag "blog".
        CommonBlogFragment list = (CommonBlogFragment) blog.getSupportFragmentManager().findFragmentByTag("blog");
        await(() -> list.articles.size() == 3);
        RecyclerView rows = list.recyclerView;
        // Plain ints are taken as MeasureSpecs with mode UNSPECIFIED; the layout call then gives
        // the list its bounds, so its rows become child views.
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        // Child 0 is the newest article, so the opened article's id must be Article/3.
        rows.getChildAt(0).performClick();
        Intent opened = shadowOf(blog).getNextStartedActivity();
        assertEquals("gid://shopify/Article/3", opened.getStringExtra("articleId"));
        BlogArticleDetailActivity article = Robolectric.buildActivity(BlogArticleDetailActivity.class, opened).setup().get();
        assertEquals("Winter layers", article.titleView.getText().toString());
        assertEquals("Shop team", article.authorView.getText().toString());
        // The body goes in through loadDataWithBaseURL, so its HTML is checked through that call's
        // recorded data.
        assertTrue(shadowOf(article.bodyView).getLastLoadDataWithBaseURL().data.contains("notes from the shop"));
    }

    /** A blog entry of the menu shows the list of its blog's articles in the home screen. */
    @Test
    public void blogEntryOfTheMenuListsTheBlog() throws Exception {
        CommonBlogFragment list = (CommonBlogFragment) openMenuEntry("menu-11-1", "News", "BLOG", "gid://shopify/Blog/1");
        await(() -> list.articles.size() == 3);
        assertEquals("Winter layers", list.articles.get(0).title);
    }

    /** A page entry of the menu: the page is asked for by the entry's id and its address shows. */
    @Test
    public void pageEntryOfTheMenuShowsThePage() throws Exception {
        CommonPageFragment page = (CommonPageFragment) openMenuEntry("menu-9", "About us", "PAGE", "gid://shopify/Page/1");
        await(() -> page.page != null);
        // The fetched page's getSender holds the page title.
        assertEquals("About us", page.page.getSender());
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith("https://shop.example/pages/about-us"));
    }

    /**
     * A web page's back and forward buttons go through the page's history; share sends its
     * address, open shows it in the browser, close leaves the screen.
     */
    @Test
    public void webPageButtonsGoThroughItsHistory() {
        CommonShowcaseUrlActivity page = Robolectric.buildActivity(CommonShowcaseUrlActivity.class,
                new Intent().putExtra("url", "https://shop.example/a")).setup().get();
        // The two pushed URLs are the web view's history, with b current; back must land on a and
        // forward on b again.
        shadowOf(page.webView).pushEntryToHistory("https://shop.example/a");
        shadowOf(page.webView).pushEntryToHistory("https://shop.example/b");
        page.backButton.performClick();
        assertEquals("https://shop.example/a", page.webView.getUrl());
        page.forwardButton.performClick();
        assertEquals("https://shop.example/b", page.webView.getUrl());
        BasketJobTest.find(page.getWindow().getDecorView(), "Share").performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://shop.example/b", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // "Open" sends a VIEW intent whose data is the current URL, b.
        BasketJobTest.find(page.getWindow().getDecorView(), "Open").performClick();
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/b", browser.getDataString());
        BasketJobTest.find(page.getWindow().getDecorView(), "Close").performClick();
        assertTrue(page.isFinishing());
    }

    /** The menu entry opened in the home screen; the fragment it shows there. */
    private static Fragment openMenuEntry(String id, String name, String type, String link) {
        ThemeBaseActivity home = Robolectric.buildActivity(ThemeBaseActivity.class).setup().get();
        // The home screen's content is swapped for a bare FrameLayout with the container id, so
        // the fragment the entry shows has a host to go into.
        FrameLayout container = new FrameLayout(home);
        container.setId(R.id.container);
        home.setContentView(container);
        MenuItem entry = new MenuItem();
        entry.id = id;
        entry.name = name;
        entry.type = type;
        entry.link = link;
        // The menu entry is opened with null and false for the other three arguments.
        home.openMenuItem(entry, null, false, null);
        // Idling runs the fragment transaction, so findFragmentById can find the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
