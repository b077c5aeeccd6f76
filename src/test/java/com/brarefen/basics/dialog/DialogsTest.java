/*
 * Checks the app's file dialogs under Robolectric: two rename dialogs, two delete dialogs, two
 * five-row edit menus, the report dialog and the data-bound record row. Equivalent dialogs from
 * two packages share one checker, which takes a factory that builds a dialog wired to append to
 * heard. JUnit makes a new instance per test, so the activity and heard are fresh each time. Every
 * tap goes through click, which runs the main looper before and after so bindings and posted work
 * finish.
 */
package com.brarefen.basics.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import com.brarefen.basics.databinding.ItemRecordBinding;
import com.brarefen.basics.ui.dialog.DialogItemFileEdit;
import com.brarefen.basics.ui.dialog.ReNameDialog;
import com.txjsq.mfwnbsq.R;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BiFunction;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> heard = new ArrayList<>();

    /** Lets the bindings run, as the next frame does, then taps the view. */
    private static void click(Dialog dialog, int id) {
        // 100 ms of looper time lets posted work, such as pending data bindings, run before the
        // click; idling afterwards runs what the click posted, such as dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String error(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_error_message)).getText().toString();
    }

    /** Opens a rename dialog made by open for the file, types the name and commits. */
    private Dialog rename(BiFunction<Activity, File, Dialog> open, File file, String name) {
        Dialog dialog = open.apply(activity, file);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_newName)).setText(name);
        click(dialog, R.id.tv_commit);
        return dialog;
    }

    private void checkRename(BiFunction<Activity, File, Dialog> open) throws Exception {
        File song = folder.newFile("song.mp3");
        folder.newFile("other.mp3");
        Dialog shown = open.apply(activity, song);
        // The field starts with the name minus its extension: "song.mp3" shows "song".
        assertEquals("song", ((EditText) shown.findViewById(R.id.et_newName)).getText().toString());

        // Whitespace alone counts as empty: the dialog stays open and shows filename_notnull.
        Dialog empty = rename(open, song, " ");
        assertTrue(empty.isShowing());
        assertEquals(activity.getString(R.string.filename_notnull), error(empty));
        // "other" gets the kept extension and becomes other.mp3, which already exists, so the
        // dialog stays open with filename_exist.
        Dialog taken = rename(open, song, "other");
        assertTrue(taken.isShowing());
        assertEquals(activity.getString(R.string.filename_exist), error(taken));

        // A free name closes the dialog, renames song.mp3 to track.mp3 and gives the listener the
        // new File.
        Dialog done = rename(open, song, "track");
        assertFalse(done.isShowing());
        File track = new File(folder.getRoot(), "track.mp3");
        assertEquals(List.of(track), heard);
        assertTrue(track.exists());
        assertFalse(song.exists());

        // song.mp3 is gone after the previous rename, so renaming it again reports
        // filename_noexist.
        Dialog gone = rename(open, song, "again");
        assertTrue(gone.isShowing());
        assertEquals(activity.getString(R.string.filename_noexist), error(gone));

        // A file without an extension keeps none: "memo" renamed to "note" becomes plain note.
        rename(open, folder.newFile("memo"), "note");
        assertTrue(new File(folder.getRoot(), "note").exists());
    }

    @Test
    public void renameDialogRenamesKeepingTheExtension() throws Exception {
        checkRename((context, file) -> {
            RenameDialog dialog = new RenameDialog(context);
            dialog.setListener(heard::add);
            return dialog.setFile(file);
        });
    }

    @Test
    public void reNameDialogRenamesKeepingTheExtension() throws Exception {
        checkRename((context, file) -> {
            ReNameDialog dialog = new ReNameDialog(context);
            dialog.setReNameCallBackListener(heard::add);
            return dialog.initView(file);
        });
    }

    /**
     * Cancel closes without deleting and without calling the listener, since heard holds one entry
     * only after commit; commit deletes the file and reports true.
     */
    private void checkDelete(BiFunction<Activity, File, Dialog> open) throws Exception {
        File file = folder.newFile("a.wav");
        Dialog cancelled = open.apply(activity, file);
        cancelled.show();
        click(cancelled, R.id.tv_cancel);
        assertFalse(cancelled.isShowing());
        assertTrue(file.exists());

        Dialog dialog = open.apply(activity, file);
        dialog.show();
        click(dialog, R.id.tv_commit);
        assertFalse(dialog.isShowing());
        assertFalse(file.exists());
        assertEquals(List.of(true), heard);
    }

    @Test
    public void deleteFileDialogDeletesAndReports() throws Exception {
        checkDelete((context, file) -> {
            DeleteFileDialog dialog = new DeleteFileDialog(context);
            dialog.setListener(heard::add);
            return dialog.setFile(file);
        });
    }

    @Test
    public void uiDeleteFileDialogDeletesAndReports() throws Exception {
        checkDelete((context, file) -> {
            com.brarefen.basics.ui.dialog.DeleteFileDialog dialog = new com.brarefen.basics.ui.dialog.DeleteFileDialog(context);
            dialog.setDeleteFileCallBackListener(heard::add);
            return dialog.initView(file);
        });
    }

    /**
     * The rows and actions are in matching order: the i-th row must trigger the i-th action with
     * the position passed when opening.
     */
    private static final int[] ROWS = {R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5};
    private static final List<String> ACTIONS = List.of("clip 3", "rename 3", "ring 3", "share 3", "delete 3");

    @Test
    public void fileEditDialogReportsEachRow() {
        FileEditDialog dialog = new FileEditDialog(activity);
        dialog.setListener(new FileEditDialog.FileEditListener() {
            public void clipFile(int position) { heard.add("clip " + position); }
            public void reNameFile(int position) { heard.add("rename " + position); }
            public void setRing(int position) { heard.add("ring " + position); }
            public void shareFile(int position) { heard.add("share " + position); }
            public void deleteFile(int position) { heard.add("delete " + position); }
        });
        for (int row : ROWS) {
            // Each tap dismisses the menu, so it is reopened for every row with position 3.
            dialog.showAtPosition(3);
            click(dialog, row);
            assertFalse(dialog.isShowing());
        }
        assertEquals(ACTIONS, heard);
    }

    @Test
    public void dialogItemFileEditReportsEachRow() {
        DialogItemFileEdit dialog = new DialogItemFileEdit(activity);
        dialog.setOnFileEditClickListener(new DialogItemFileEdit.OnFileEditClickListener() {
            public void clipFile(int index) { heard.add("clip " + index); }
            public void reNameFile(int index) { heard.add("rename " + index); }
            public void setRing(int index) { heard.add("ring " + index); }
            public void shareFile(int index) { heard.add("share " + index); }
            public void deleteFile(int index) { heard.add("delete " + index); }
        });
        for (int row : ROWS) {
            dialog.show(3);
            click(dialog, row);
            assertFalse(dialog.isShowing());
        }
        assertEquals(ACTIONS, heard);
    }

    @Test
    public void reportDialogSubmitsTheText() {
        ReportDialog dialog = new ReportDialog.Builder(activity)
                .setOnClickListener((view, position, data) -> heard.add(position + " " + data))
                .create();
        dialog.show();
        click(dialog, R.id.tv_yes);
        // An empty text keeps the dialog open, shows the prompt toast and calls nothing.
        assertTrue(dialog.isShowing());
        assertEquals("请输入需要举报的问题及原因", ShadowToast.getTextOfLatestToast());
        assertTrue(heard.isEmpty());

        ((EditText) dialog.findViewById(R.id.et_filename)).setText("spam");
        click(dialog, R.id.tv_yes);
        assertFalse(dialog.isShowing());
        // With text, the listener gets position 0 and the entered text, then the dialog closes.
        assertEquals(List.of("0 spam"), heard);
    }

    @Test
    public void itemRecordShowsTheFile() throws Exception {
        File file = folder.newFile("take.wav");
        // 2048 bytes display as "2.000KB", i.e. 2048 / 1024 with three decimals.
        Files.write(file.toPath(), new byte[2048]);
        assertTrue(file.setLastModified(1700000000000L));
        ItemRecordBinding binding = ItemRecordBinding.inflate(LayoutInflater.from(activity));
        assertNull(binding.getFile());
        binding.setFile(file);
        binding.executePendingBindings();
        assertEquals("take.wav", binding.fileName.getText().toString());
        // The expected date is formatted with the machine's default locale and zone, the same as
        // the displayed one, so the check holds in any zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(1700000000000L)),
                binding.fileDate.getText().toString());
        // The size view is read as the root's third child.
        TextView size = (TextView) ((android.view.ViewGroup) binding.getRoot()).getChildAt(2);
        assertEquals("2.000KB", size.getText().toString());
    }
}
