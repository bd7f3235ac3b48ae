/*
 * Tests views without starting an activity. One test binds a row of UpdateNoteImageAdapter and
 * clicks its clear button, expecting the entry to leave the list while the image file on disk
 * stays. The other inflates three generated view bindings and checks a key view in each. It then
 * binds a layout that lacks a required view and expects a NullPointerException whose message ends
 * with that view's id name.
 */
package com.zalvelix.lecturenote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvelix.lecturenote.Adapters.UpdateNoteImageAdapter;
import com.zalvelix.lecturenote.databinding.TodobottomlayoutBinding;
import com.zalvelix.lecturenote.databinding.ToolbarMainBinding;
import com.zalvelix.lecturenote.databinding.TopicbottominfolayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void updateAdapterClearButtonRemovesTheEntryOnly() throws Exception {
        // Only a.jpg exists on disk, and it is the row that gets cleared, so the file surviving
        // shows that clearing drops the entry without deleting the file.
        File kept = TestData.imageFile(app, "a.jpg");
        ArrayList<String> images = new ArrayList<>(Arrays.asList("a.jpg", "b.jpg"));
        UpdateNoteImageAdapter adapter = new UpdateNoteImageAdapter(app, images, null);
        UpdateNoteImageAdapter.MyViewHolder row = adapter.onCreateViewHolder(new LinearLayout(app), 0);
        adapter.onBindViewHolder(row, 0);

        row.itemView.findViewById(R.id.clear_image).performClick();

        assertEquals(Arrays.asList("b.jpg"), images);
        assertTrue(kept.exists());
    }

    @Test
    public void bindingsInflateTheirLayoutsAndNameTheFirstMissingView() {
        LayoutInflater inflater = LayoutInflater.from(app);
        assertEquals(R.id.desc_name, TodobottomlayoutBinding.inflate(inflater).descName.getId());
        assertEquals(R.id.toolbar, ToolbarMainBinding.inflate(inflater).toolbar.getId());
        assertEquals(R.id.info_topic_name, TopicbottominfolayoutBinding.inflate(inflater).infoTopicName.getId());

        // Only Choosetxt is present, so binding is expected to stop at info_course_name and report
        // that as the first missing view.
        LinearLayout partial = new LinearLayout(app);
        TextView chooser = new TextView(app);
        chooser.setId(R.id.Choosetxt);
        partial.addView(chooser);
        try {
            TopicbottominfolayoutBinding.bind(partial);
            throw new AssertionError("bind accepted a layout without info_course_name");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/info_course_name"));
        }
    }
}
