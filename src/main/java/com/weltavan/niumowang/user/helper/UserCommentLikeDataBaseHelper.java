/*
 * Caches, per user and comment, whether the user has praised the comment and its like count, in a
 * local SQLite database whose file name is the same string as its only table. Readers test whether
 * a pair exists, look up one pair, or fetch a batch for one user, and writers insert bare pairs,
 * full records or a server list, then update or delete single pairs. Each row is keyed by the user
 * and comment pair, and the conflict mode of each insert method decides whether an existing row is
 * kept or replaced. The static insert and update builders turn a LikeComment into column values,
 * storing the boolean as 1 or 0, which readers turn back with == 1.
 */
package com.weltavan.niumowang.user.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.LikeComment;
import com.weltavan.niumowang.app.entity.UserLikeCommentEn;

import java.util.ArrayList;
import java.util.List;

public class UserCommentLikeDataBaseHelper extends SQLiteOpenHelper {

    public final static String TABLE_NAME = "show_comment_liked";

    private static final String KEY_USEROID = "userOID";
    private static final String KEY_COMMENTOID = "commentOID";
    private static final String KEY_PRAISED = "praised";
    private static final String KEY_LIKE_COUNT = "likeCount";

    private static final int VERSION = 1;

    /**
     * The composite primary key allows at most one row per user and comment. CONFLICT_IGNORE
     * inserts leave an existing row alone, while CONFLICT_REPLACE overwrites it.
     */
    public final static String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + KEY_USEROID + " TEXT, " + KEY_COMMENTOID + " TEXT," +
                    KEY_PRAISED + " INTEGER," + KEY_LIKE_COUNT + " INTEGER,primary key (" + KEY_USEROID + "," + KEY_COMMENTOID + "))";

    /**
     * Passes TABLE_NAME as the database name, so the file and the table share that string; with
     * VERSION 1, onCreate runs only when the database file does not exist yet.
     */
    public UserCommentLikeDataBaseHelper(Context context) {
        super(context, TABLE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldversion, int newVersion) {
    }

    /**
     * Returns true as soon as any row for the pair exists, whatever its praised flag holds, so a
     * row inserted with only the key columns also counts.
     */
    public boolean isCommentLike(String userOID, String commentOID) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String selection = KEY_USEROID + "=? and " + KEY_COMMENTOID + "=?";
        String[] selectionArgs = {userOID, commentOID};
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
        boolean result = false;
        if (cursor.moveToFirst()) {
            result = true;
        }
        cursor.close();
        return result;
    }

    /**
     * Returns null when no row matches; otherwise it maps the single row the primary key allows
     * into a LikeComment, with praised true only when the stored integer is exactly 1.
     */
    public LikeComment queryLikeCount(String userOID, String commentOID) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String selection = KEY_USEROID + "=? and " + KEY_COMMENTOID + "=?";
        String[] selectionArgs = {userOID, commentOID};
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
        LikeComment likeComment = null;
        if (cursor.moveToFirst()) {
            likeComment = new LikeComment();
            likeComment.setUserOID(cursor.getString(cursor.getColumnIndex(KEY_USEROID)));
            likeComment.setCommentOID(cursor.getString(cursor.getColumnIndex(KEY_COMMENTOID)));
            likeComment.setPraised(cursor.getInt(cursor.getColumnIndex(KEY_PRAISED)) == 1);
            likeComment.setLikeCount(cursor.getInt(cursor.getColumnIndex(KEY_LIKE_COUNT)));
        }
        cursor.close();
        return likeComment;
    }

    public List<LikeComment> queryCommentLike(String userOID, List<String> commentOIDList) {
        // Returns null only when the list is empty and the user id is empty as well; every other
        // call builds and returns a new list.
        if (commentOIDList.size() == 0 && StringUtils.isEmpty(userOID)) {
            return null;
        }
        List<LikeComment> list = new ArrayList<>();

        StringBuilder sbOID = new StringBuilder();
        // bound values: the user first, then one per comment placeholder
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(userOID));
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // Adds one ? placeholder per comment id, comma separated, so the ids are bound rather than
        // spliced into the SQL; for user u1 and comments a and b the clause becomes commentOID in
        // (?,?) with arguments u1, a, b.
        for (String commentOID : commentOIDList) {
            if (sbOID.length() > 0) {
                sbOID.append(",");
            }
            sbOID.append("?");
            args.add(String.valueOf(commentOID));
        }
        String sql = "select * from " + TABLE_NAME + " where " + KEY_USEROID + "=? and " + KEY_COMMENTOID + " in (" + sbOID.toString() + ")";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, args.toArray(new String[0]));

        // Only comments that have a row come back, in whatever order the database returns them, so
        // callers cannot match results to the input list by position.
        while (cursor.moveToNext()) {
            LikeComment likeComment = new LikeComment();
            likeComment.setUserOID(cursor.getString(cursor.getColumnIndex(KEY_USEROID)));
            likeComment.setCommentOID(cursor.getString(cursor.getColumnIndex(KEY_COMMENTOID)));
            likeComment.setPraised(cursor.getInt(cursor.getColumnIndex(KEY_PRAISED)) == 1);
            likeComment.setLikeCount(cursor.getInt(cursor.getColumnIndex(KEY_LIKE_COUNT)));
            list.add(likeComment);
        }
        cursor.close();
        return list;
    }

    /**
     * 插入用户评论点赞表
     *
     * @param userOID
     * @param commentOID
     */
    public void insertLikeCount(String userOID, String commentOID) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.beginTransaction();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_USEROID, userOID);
        contentValues.put(KEY_COMMENTOID, commentOID);
        // Writes only the two key columns and leaves praised and likeCount NULL; CONFLICT_IGNORE
        // keeps any existing row for the pair, including its praised and count values.
        writableDatabase.insertWithOnConflict(TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
        writableDatabase.setTransactionSuccessful();
        writableDatabase.endTransaction();
    }

    public void insertLikeCount(LikeComment likeComment) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.beginTransaction();
        // Writes every column from the LikeComment, and CONFLICT_REPLACE overwrites any existing
        // row for the same pair.
        writableDatabase.insertWithOnConflict(TABLE_NAME, null, insert(likeComment), SQLiteDatabase.CONFLICT_REPLACE);
        writableDatabase.setTransactionSuccessful();
        writableDatabase.endTransaction();
    }

    public void insertUserCommentLike(String userOID, List<UserLikeCommentEn> userLikeCommentEnList) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.beginTransaction();
        for (UserLikeCommentEn en : userLikeCommentEnList) {
            try {
                ContentValues values = new ContentValues();
                values.put(KEY_USEROID, userOID);
                values.put(KEY_COMMENTOID, en.commentOID);
                // An item that is not canceled stores 1 in both likeCount and praised, and a
                // canceled one stores 0 in both.
                values.put(KEY_LIKE_COUNT, !en.isCanceled ? 1 : 0);
                values.put(KEY_PRAISED, !en.isCanceled ? 1 : 0);
                // CONFLICT_ABORT makes the insert fail for a pair that is already cached, so that
                // row keeps its values; the catch around each item lets the loop go on, and all
                // inserts still commit together.
                writableDatabase.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_ABORT);
            } catch (Exception e) {
            }
        }
        writableDatabase.setTransactionSuccessful();
        writableDatabase.endTransaction();
    }

    public void insertLikeCount(String userOID, List<String> commentOIDList) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.beginTransaction();
        // Works like the single pair form for each id, but every insert shares one transaction and
        // commits at setTransactionSuccessful and endTransaction.
        for (String commentOID : commentOIDList) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_USEROID, userOID);
            contentValues.put(KEY_COMMENTOID, commentOID);
            writableDatabase.insertWithOnConflict(TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
        }
        writableDatabase.setTransactionSuccessful();
        writableDatabase.endTransaction();
    }

    /**
     * 删除用户评论点赞缓存
     *
     * @param userOID
     * @param commentOID
     */
    public void deleteCommentLike(String userOID, String commentOID) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.beginTransaction();
        String whereClause = KEY_USEROID + "=? and " + KEY_COMMENTOID + "=?";
        String[] whereArgs = {userOID, commentOID};
        // Removes at most one row, since the pair is the primary key; a pair with no row deletes
        // nothing.
        writableDatabase.delete(TABLE_NAME, whereClause, whereArgs);
        writableDatabase.setTransactionSuccessful();
        writableDatabase.endTransaction();
    }

    /**
     * Runs outside a transaction, and a pair with no row stays absent because update changes zero
     * rows rather than inserting one.
     */
    public void updateUserLikeComment(LikeComment likeComment) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Matches on the user and comment pair, so only that user's row for the comment is
        // changed.
        writableDatabase.update(TABLE_NAME, update(likeComment), KEY_USEROID + "=? and " + KEY_COMMENTOID + "=?", new String[]{likeComment.getUserOID(), likeComment.getCommentOID()});
    }

    /**
     * Builds only likeCount and praised, so the key columns of the matched row are never
     * rewritten.
     */
    static ContentValues update(LikeComment likeComment) {
        ContentValues values = new ContentValues();
        values.put(KEY_LIKE_COUNT, likeComment.getLikeCount());
        values.put(KEY_PRAISED, likeComment.getPraised() ? 1 : 0);
        return values;
    }


    /**
     * Builds all four columns for a full-row insert, with praised stored as 1 or 0.
     */
    static ContentValues insert(LikeComment likeComment) {
        ContentValues values = new ContentValues();
        values.put(KEY_USEROID, likeComment.getUserOID());
        values.put(KEY_COMMENTOID, likeComment.getCommentOID());
        values.put(KEY_LIKE_COUNT, likeComment.getLikeCount());
        values.put(KEY_PRAISED, likeComment.getPraised() ? 1 : 0);
        return values;
    }
}
