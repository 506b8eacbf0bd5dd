// Stand-in for the data-binding runtime's DataBindingUtil (no registry serves it); see README.
package androidx.databinding;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    /**
     * Inflates a data-binding layout as the activity's content and returns its binding. No
     * data-binding compiler strips the layout's {@code <layout>} wrapper at build time, so the
     * parser is put on that wrapper and the inflater starts from its single child, the tagged
     * root view.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        XmlResourceParser parser = activity.getResources().getLayout(layoutId);
        View root;
        try {
            while (parser.next() != XmlPullParser.START_TAG) {
            }
            root = activity.getLayoutInflater().inflate(parser, content, false);
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(e.getMessage(), e);
        } finally {
            parser.close();
        }
        activity.setContentView(root);
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }
}
