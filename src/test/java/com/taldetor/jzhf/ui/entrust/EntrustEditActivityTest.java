package com.taldetor.jzhf.ui.entrust;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.EntrustResultRepository;
import com.taldetor.jzhf.data.repository.PersonalRepository;
import com.taldetor.jzhf.data.repository.PublishdoneRepository;
import com.taldetor.jzhf.ui.UiTestSupport;
import com.taldetor.jzhf.ui.entrust.adapter.HousePicUploadAdapter;
import com.taldetor.jzhf.ui.widget.UnitEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.calvinex.packer_lib.ui.PackerActivity;

import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.get;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.myEntrusts;
import static com.taldetor.jzhf.ui.entrust.EntrustTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing an entrusted house from my entrusts' manage menu changes it on the server; its
 * rooms and price as edited, its description as typed.
 */
@RunWith(RobolectricTestRunner.class)
public class EntrustEditActivityTest {

    @Before
    public void setUp() throws Exception {
        EntrustTestSupport.startLoggedIn();
        EntrustTestSupport.registerSaleHouse();
    }

    /** My entrusts' manage menu, 编辑信息. */
    private static EntrustEditActivity openEdit() {
        EntrustActivity list = Robolectric.buildActivity(EntrustActivity.class, new Intent("uuapp.action.wodeweituo")).setup().get();
        EntrustTestSupport.waitShows(list, "春熙花园");
        list.findViewById(R.id.entrust_manager).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) menu.getContentView().findViewById(R.id.pop_listView)).performItemClick(null, 0, 0);   // 编辑信息
        return next(list, EntrustEditActivity.class);
    }

    @Test
    public void editedPriceAndDescriptionReachTheServer() throws Exception {
        EntrustEditActivity edit = openEdit();
        assertEquals("锦江区 春熙花园", ((TextView) edit.findViewById(R.id.tv_build_name)).getText().toString());
        UnitEditText room = edit.findViewById(R.id.edit_house_room);
        room.setText("4");   // the room count shows with its unit
        edit.getWindow().getDecorView().measure(0, 0);
        assertEquals("4", room.getTextExcludeUnit().toString());
        assertEquals("室", room.getUnitText());
        ((EditText) edit.findViewById(R.id.edit_price)).setText("160");
        ((EditText) edit.findViewById(R.id.edit_content)).setText("南北通透 采光100%");
        EntrustTestSupport.clickLater(edit.findViewById(R.id.btn_save));
        UiTestSupport.waitUntil(() -> myEntrusts().get(0).getHouseTotalPrice().startsWith("160"));
        assertEquals("4", myEntrusts().get(0).getHouseRoom());   // the edited rooms
        // the description as the house's detail page reads it
        assertEquals("南北通透 采光100%", get(EntrustResultRepository.getInstance().getHouseDetailsInfo("1",
                myEntrusts().get(0).getVipCaseId(), PersonalRepository.getInstance().getUserInfos().getUserId(), "1", "1")).getHouseDesc());
    }

    /** The house's photos come from the album picker, whose folder list still opens after the screen turns. */
    @Test
    public void theAlbumsFolderListOpensWithOneTapAfterThePickerTurns() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EntrustEditActivity edit = openEdit();

        RecyclerView photos = edit.findViewById(R.id.recycler_house_pic);
        UiTestSupport.click(photos.getChildAt(photos.getChildCount() - 1));                                 // the add-a-photo cell
        PopupWindow way = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) way.getContentView().findViewById(R.id.pop_listView)).performItemClick(null, 0, 0);     // 从相册选择
        UiTestSupport.waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        ActivityController<PackerActivity> picker = Robolectric.buildActivity(PackerActivity.class, shadowOf(edit).getNextStartedActivity()).setup();

        // the folder list is open when the screen turns; one tap on the turned screen opens it there
        UiTestSupport.click(picker.get().findViewById(me.calvinex.packer_lib.R.id.btn_category));
        picker.recreate();
        UiTestSupport.click(picker.get().findViewById(me.calvinex.packer_lib.R.id.btn_category));
        PopupWindow folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(folders.isShowing());
        assertSame(picker.get(), folders.getContentView().getContext());
    }

    /** A photo dragged onto the first place is the new cover; a later drag dropped elsewhere changes no cover. */
    @Test
    public void aDragDroppedOffTheFirstPlaceChangesNoCover() throws Exception {
        get(PublishdoneRepository.getInstance().uploadPictrueWithIds("http://127.0.0.1/files/a.jpg,http://127.0.0.1/files/b.jpg,http://127.0.0.1/files/c.jpg",
                myEntrusts().get(0).getVipCaseId(), "1", "1", "1"));
        EntrustEditActivity edit = openEdit();
        RecyclerView photos = edit.findViewById(R.id.recycler_house_pic);
        UiTestSupport.waitUntil(() -> photos.getChildCount() == 4);   // three photos and the add cell
        HousePicUploadAdapter adapter = (HousePicUploadAdapter) photos.getAdapter();
        List<String> covers = new ArrayList<>();
        adapter.getOnChangedTopPhotoSubject().subscribe(photo -> covers.add(String.valueOf(photo.getPath())));

        drag(photos, 2, 0);   // c onto the first place: the cover
        drag(photos, 1, 2);   // b over the third place, dropped there
        assertEquals(1, covers.size());
        assertTrue(covers.get(0).endsWith("c.jpg"));
    }

    /** A photo picked from the album joins the list before the add cell; the photos already there are not redrawn. */
    @Test
    public void aPickedPhotoIsAddedBeforeTheAddCell() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        get(PublishdoneRepository.getInstance().uploadPictrueWithIds("http://127.0.0.1/files/a.jpg,http://127.0.0.1/files/b.jpg",
                myEntrusts().get(0).getVipCaseId(), "1", "1", "1"));
        EntrustEditActivity edit = openEdit();
        RecyclerView photos = edit.findViewById(R.id.recycler_house_pic);
        UiTestSupport.waitUntil(() -> photos.getChildCount() == 3);   // two photos and the add cell
        RecyclerView.ViewHolder cover = photos.findViewHolderForAdapterPosition(0);

        UiTestSupport.click(photos.getChildAt(photos.getChildCount() - 1));                                 // the add-a-photo cell
        PopupWindow way = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) way.getContentView().findViewById(R.id.pop_listView)).performItemClick(null, 0, 0);     // 从相册选择
        UiTestSupport.waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        File picked = new File(edit.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("result_images", new ArrayList<>(List.of(Uri.fromFile(picked)))));

        UiTestSupport.waitUntil(() -> photos.getChildCount() == 4);
        assertEquals("（限9张，共3张）", ((TextView) edit.findViewById(R.id.tv_pic_desc)).getText().toString());
        assertSame(cover, photos.findViewHolderForAdapterPosition(0));
    }

    /** A photo's drag as ItemTouchHelper reports it: picked up, moved over a place, dropped. */
    private static void drag(RecyclerView photos, int from, int over) {
        ItemTouchHelper.Callback callback = ((HousePicUploadAdapter) photos.getAdapter()).getItemTouchHelperCallback();
        RecyclerView.ViewHolder held = photos.findViewHolderForAdapterPosition(from);
        callback.onSelectedChanged(held, ItemTouchHelper.ACTION_STATE_DRAG);
        callback.onMove(photos, held, photos.findViewHolderForAdapterPosition(over));
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        callback.clearView(photos, held);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
