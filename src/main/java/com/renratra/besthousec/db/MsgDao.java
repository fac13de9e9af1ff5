package com.renratra.besthousec.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renratra.besthousec.bean.MsgBean;

/**
 * The push messages received on this device (SQLite), looked up by their push record id to mark
 * them read when the house they point to is opened.
 */
public class MsgDao {

    private static final String DB_NAME = "push_msg.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "push_msg";

    private final DbHelper helper;

    public MsgDao(Context context) {
        helper = new DbHelper(context.getApplicationContext());
    }

    /**
     * Stores a received message.
     */
    public void savaUser(MsgBean bean) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.insert(TABLE, null, toValues(bean));
        db.close();
    }

    /**
     * @param id the push record id (MsgBean.getId())
     * @return the newest message stored with that id, or null
     */
    public MsgBean getUserById(int id) {
        try (SQLiteDatabase db = helper.getReadableDatabase();
             Cursor c = db.query(TABLE, null, "id = ?", new String[]{String.valueOf(id)},
                null, null, "_id DESC", "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            MsgBean bean = new MsgBean();
            bean.setId(c.getInt(c.getColumnIndexOrThrow("id")));
            bean.setmId(c.getInt(c.getColumnIndexOrThrow("m_id")));
            bean.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
            bean.setContent(c.getString(c.getColumnIndexOrThrow("content")));
            bean.setImages(c.getString(c.getColumnIndexOrThrow("images")));
            bean.setPush_type(c.getInt(c.getColumnIndexOrThrow("push_type")));
            bean.setBadge(c.getInt(c.getColumnIndexOrThrow("badge")));
            bean.setDateTime(c.getString(c.getColumnIndexOrThrow("date_time")));
            bean.setRead(c.getInt(c.getColumnIndexOrThrow("is_read")) != 0);
            return bean;
        }
    }

    /**
     * Writes the bean's fields over the stored messages with its push record id.
     */
    public void update(MsgBean bean) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.update(TABLE, toValues(bean), "id = ?", new String[]{String.valueOf(bean.getId())});
        db.close();
    }

    private static ContentValues toValues(MsgBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("m_id", bean.getmId());
        values.put("title", bean.getTitle());
        values.put("content", bean.getContent());
        values.put("images", bean.getImages());
        values.put("push_type", bean.getPush_type());
        values.put("badge", bean.getBadge());
        values.put("date_time", bean.getDateTime());
        values.put("is_read", bean.isRead() ? 1 : 0);
        return values;
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, "
                    + "m_id INTEGER, title TEXT, content TEXT, images TEXT, push_type INTEGER, "
                    + "badge INTEGER, date_time TEXT, is_read INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
