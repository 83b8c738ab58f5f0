/*
 * Ships a prebuilt SQLite file inside the app's assets and copies it into the app's databases
 * folder. The copy runs on first start, when the file is missing, or when the version saved in
 * SharedPref is lower than db_version. One shared instance then opens that file directly and reads
 * categories and paged content rows from it. open_database must run before the query methods;
 * until then database is null, the resulting exception is caught, and each query returns an empty
 * list.
 */
package com.obvotro.dubsmashh.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvotro.dubsmashh.Utils.SharedPref;
import com.obvotro.dubsmashh.entities.Category;
import com.obvotro.dubsmashh.entities.Content;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseManager extends SQLiteOpenHelper {

    private Context context;

    //-----------------------------------------------------------------------------------------
    //database

    private static final String db_location="/data/data/com.obvotro.dubsmashh/databases/";
    /**
     * Serves both as the asset name to copy from and as the file name in db_location.
     */
    private static String db_name="PaytakhtSeriedb.db";
    /**
     * Raising this above the version saved in SharedPref makes the constructor replace the file
     * with a fresh copy on the next start.
     */
    private static int db_version=1;
    /**
     * Stays null until open_database runs and is reused by every query.
     */
    private SQLiteDatabase database;
    private SharedPref shared;

    //-----------------------------------------------------------------------------------------
    //tables
    private static final String key_tbl_categories="Categories";
    private static final String key_tbl_contents="Contents";

    //-----------------------------------------------------------------------------------------
    //table "Categories" field name
    private static final String key_id="id";
    private static final String key_name="name";
    private static final String key_image="image";
    private static final String key_count="count";

    //-----------------------------------------------------------------------------------------
    //table "Contents" field name
    private static final String key_sub_id="sub_id";
    private static final String key_url="url";
    private static final String key_tag="tag";
    private static final String key_des="des";



    //-----------------------------------------------------------------------------------------
    private static String TAG= DatabaseManager.class.getSimpleName();


    private static DatabaseManager instance;
    /**
     * Created on the first call and then reused, so only the first caller's context is kept.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance==null)
            instance=new DatabaseManager(context);
        return instance;
     }




    private DatabaseManager(Context context) {
        super(context, db_name,null,db_version);
        this.context=context;
        shared=new SharedPref(context);
        int old_db_version=shared.get_db_version();
        // For example, a saved version of 1 with db_version 1 and an existing file skips the copy.
        // A missing file forces a copy at any version.
        if (old_db_version<db_version || !isExist_db()){
            check_db();
            // Saved even when the copy failed; the failed file is deleted, so the existence check
            // triggers the copy again next time.
            shared.set_db_version(db_version);
        }
    }






    /**
     * Any exception while checking counts as "not present", which leads to a copy.
     */
    private boolean isExist_db(){
        try {
            File db_file=new File(db_location+db_name);
            return db_file.exists();

        }catch (Exception e){
            return false;
        }
    }






    // copies the bundled database from assets, replacing any existing file; a failed copy is
    // deleted, so the next start copies again
    private void check_db(){
        try {
            File db_path=new File(db_location);
            // mkdir creates only the last folder level, not missing parents.
            if (!db_path.exists())
                db_path.mkdir();
            String db_dest_path=db_location+db_name;
            File db_file=new File(db_dest_path);
            if (db_file.exists())
                db_file.delete();
            // If the asset cannot be opened, the exception skips the copy and is swallowed by the
            // catch below.
            if (!copy_db(context.getAssets().open(db_name),new FileOutputStream(db_dest_path)))
                db_file.delete();

        }catch (Exception e){
        }
    }

    /**
     * Copies in 1024-byte chunks until read reports the end of the stream, then closes both
     * streams. Returns false if any read or write throws.
     */
    private boolean copy_db(InputStream is,OutputStream os){
        try {
            byte[] buffer=new byte[1024];
            int length;
            while ((length=is.read(buffer))>0){
                os.write(buffer,0,length);
            }

            os.flush();
            os.close();
            is.close();
            return true;

        }catch (Exception e){
            return false;
        }
    }




    public void open_database(){
        if (database != null && database.isOpen())
            return;
        // Opens the file path directly instead of going through getWritableDatabase, so this
        // helper's onCreate and onUpgrade are not called on this path.
        database=SQLiteDatabase.openDatabase(db_location+db_name,null,SQLiteDatabase.OPEN_READWRITE);
    }




    /**
     * After closing, isOpen is false, so a later open_database reopens the file.
     */
    public void close_database(){
        if (database != null )
            database.close();
    }





    /**
     * Left empty because the schema and rows come from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public ArrayList<Category> get_categories(){
        ArrayList<Category> categories=new ArrayList<Category>();
        try {
            // Rows come back ordered by id, and each column is looked up by name, not by position.
            String query="SELECT * FROM "+key_tbl_categories+" ORDER BY "+key_id;
            Cursor cursor=database.rawQuery(query,null);
            if (cursor.moveToFirst()){
                do {
                    Category c=new Category();
                    c.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                    c.setName(cursor.getString(cursor.getColumnIndex(key_name)));
                    c.setImage(cursor.getString(cursor.getColumnIndex(key_image)));
                    // The count column is read as text.
                    c.setCount(cursor.getString(cursor.getColumnIndex(key_count)));

                    categories.add(c);
                }while (cursor.moveToNext());
            }
            cursor.close();

        }catch (Exception e){
        }

        return categories;
    }



    /**
     * Id is matched against sub_id, limit is the page size, and index is the number of rows to
     * skip. For example, Id=3, limit=20, index=40 builds "... WHERE sub_id=3 ORDER BY id LIMIT 20
     * OFFSET 40", which returns rows 41 to 60 of that category.
     */
    public ArrayList<Content> get_content_by_id(int Id,int limit,int index){
        ArrayList<Content> contents=new ArrayList<Content>();
        try {
            String query="SELECT * FROM "+key_tbl_contents+" WHERE "+key_sub_id+"="+Id+" ORDER BY "+key_id+" LIMIT "+limit;
            // An index of 0 leaves out OFFSET, which gives the same rows as OFFSET 0.
            if(index != 0)
                query+=" OFFSET "+index;
            // If reading fails partway through, the catch returns the rows already added.
            Cursor cursor=database.rawQuery(query,null);
            if (cursor.moveToFirst()){
                do {
                    Content c = new Content();
                    c.setId(cursor.getInt(cursor.getColumnIndex(key_id)));
                    c.setSub_id(cursor.getInt(cursor.getColumnIndex(key_sub_id)));
                    c.setName(cursor.getString(cursor.getColumnIndex(key_name)));
                    c.setUrl(cursor.getString(cursor.getColumnIndex(key_url)));
                    c.setTag(cursor.getString(cursor.getColumnIndex(key_tag)));
                    c.setDes(cursor.getString(cursor.getColumnIndex(key_des)));
                    c.setImage(cursor.getString(cursor.getColumnIndex(key_image)));
                    contents.add(c);

                } while (cursor.moveToNext());

            }
            cursor.close();
        }catch (Exception e){
        }

        return contents;
    }




}
