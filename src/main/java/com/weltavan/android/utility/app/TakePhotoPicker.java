/*
 * Lets an Activity get a photo from the camera app or the gallery, optionally pass it through a
 * crop activity, and then give a listener the path of a downscaled JPEG copy plus an optional
 * thumbnail. The caller starts a request with takePhotoFromCamera or takePhotoFromAlbum and
 * forwards every Activity result to onActivityResult. That method resolves the returned image to a
 * file path, corrects its EXIF rotation, and then either launches a crop request, whose result
 * comes back through onActivityResult, or compresses the image. Instance fields carry the state
 * between a launch and its result: photoUri, imagePath, the directory and file names, and the
 * crop, compress and thumbnail settings. Every file written is named with filePrefix under
 * dirName, so clearPhoto can delete them in the background.
 */
package com.weltavan.android.utility.app;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;

import com.weltavan.android.utility.helper.BitmapHelper;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.android.utility.task.ThreadManager;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.util.MTLBitmapUtils;
import com.weltavan.module.utils.java.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;

/*
   How to use it ？

   step 1 . open camera or album
    takePhotoPicker.takePhotoFromCamera(activity);
    and
    TakePhotoPicker.takePhotoFromAlbum(activity);

   step 2 . use onActivityResult method to handle the intent
     takePhotoPicker.setThumbNail(isNeedThumb,width,height);
      takePhotoPicker.setPickerListener( anonymous Class implement TakePhotoPicker.PickerListener );
      inside the onActivityResult method
      takePhotoPicker.onActivityResult(activity,requestCode,resultCode,intent)


   ***************************options  config*****************************************
   TakePhotoPicker use default config to compress ｜ crop photo picked from camera ｜　album
   1. compress
       takePhotoPicker.compress(quality，maxWidth，maxHeight);

   2. crop
      setCropImage(true)  开启图片剪切
      TakePhotoPicker.CropImageConfig  设置剪切图片的属性（比例宽高，输出图片宽高）

 */

public class TakePhotoPicker
{
    public static final String TAG = "TakePhotoPicker" ;

    /**
     * One logger shared by all instances; it is used from static helpers and from the background
     * clearing task.
     */
    final static MTLogger logger = MTLogger.getLogger( );

    /**
     * Called from onActivityResult once a final file exists; path is that file and bitmap is the
     * thumbnail built from it when thumbnail generation is enabled.
     */
    public interface PickerListener
    {
        void picker( String path,Bitmap bitmap );
    }

    /**
     * Target thumbnail size passed to BitmapHelper.extractThumbNail for the final image;
     * setThumbNail replaces both values.
     */
    int thumbWidth = 200 ;
    int thumbHeight = 200 ;

    /**
     * onActivityResult and pickPhotoUrlFromActivityForResult branch on these codes, so the host
     * Activity must forward requestCode unchanged, and its own request codes must not reuse these
     * values.
     */
    public final static int REQUEST_CODE_CAMERA = 2356 ;
    public final static int REQUEST_CODE_ALBUM = 2357 ;
    public final static int REQUEST_CODE_IMAGE_CROP = 2358 ;

    /**
     * When true, the crop branch in onActivityResult is taken and the compress settings below are
     * not used for that result.
     */
    boolean   cropImage = false ;
    /**
     * Set true by the constructor and by compress(); no method in this class sets it back to
     * false.
     */
    boolean  compress ;
    /**
     * False until setThumbNail enables it; while false the listener receives a null bitmap unless
     * a later step produces one.
     */
    boolean generateThumb ;

    /**
     * Context of Picker
     */
    Context                        applicationContext;
    /**
     * 设置图片保存路径
     */
    String                         dirName ;
    /**
     * Fixed output name; when null or empty, getPhotoPath and getCompressPhotoUrl create a new
     * millisecond-timestamp name on each call.
     */
    String                         fileName ;
    /**
     * image path
     * */
    String                         imagePath;
    /**
     * listener
     */
    PickerListener pickerListener ;
    /**
     * crop image desire config
     */
    CropImageConfig                cropImageConfig ;
    /**
     * Set before the camera or crop activity is launched and read back when its result arrives.
     * For the camera it holds the bare path with no scheme, which getFilePathByUri returns
     * unchanged.
     */
    Uri photoUri ;
    /**
     * compress image desire config
     */
    int                            compressQuality ;
    /**
     * Upper bounds for the compressed copy on the non-crop path, passed to
     * compressPickPhotoBitmapByImagePath.
     */
    int compressMaxWidth ;
    int compressMaxHeight ;

    /**
     * clearPhoto deletes files matching these prefixes; compressFilePrefix starts with filePrefix,
     * so "ticketP_cp_..." names also match the first test.
     */
    String filePrefix = "ticketP_" ;
    String compressFilePrefix = filePrefix+ "cp_" ;


    /**
     * Defaults: 300x300 crop output, JPEG quality 98, compression bounded to 1080 wide and 1400
     * high, and the fixed name ticketP_ticketPhoto.png. Only the application context is kept, so
     * the picker holds no reference to the Activity passed in.
     */
    public TakePhotoPicker( Context applicationContext )
    {
        this.cropImageConfig = new CropImageConfig( 300, 300 ) ;
        compressQuality = 98 ;
        this.fileName = filePrefix + "ticketPhoto.png" ;
        compressMaxHeight = 1400;
        compressMaxWidth = 1080 ;
        this.compress = true ;

        this.applicationContext = applicationContext.getApplicationContext( );

        // dirName ends with "/" because every path is built by plain string concatenation with a
        // file name.
        this.dirName = Environment.getExternalStorageDirectory( ).getAbsolutePath( )+"/" ;

    }

    /**
     * 是否需要剪裁图片
     *
     * @param cropImage
     */
    public void setCropImage( boolean cropImage )
    {
        this.cropImage = cropImage ;
    }


    /**
     * dirName is concatenated directly with file names, so it must end with a separator; a null
     * fileName keeps the current name.
     */
    public void setFilePath( String dirName , String fileName )
    {
        this.dirName = dirName ;
        if( fileName != null )
            this.fileName = fileName ;
    }


    /**
     * After this call, every capture and every compressed copy gets its own name such as
     * ticketP_<millis>.png, so earlier results are not overwritten.
     */
    public void setMutilPhotoModel( )
    {
        fileName = null ;
    }

    /**
     * Builds dirName + name and creates the directory and an empty file, so the target already
     * exists when the camera app or FileProvider receives it. A failed creation is only printed,
     * and the path is still returned.
     */
    private String getPhotoPath( )
    {
        String imageName = fileName ;

        if( StringUtils.isEmpty( imageName ) )
        {
            imageName=filePrefix + System.currentTimeMillis( ) + ".png";
        }
        String filePath = dirName+imageName ;

        File dirFile = new File( dirName ) ;
        if( !dirFile.exists( ) )
            dirFile.mkdirs( ) ;

        File outputImage = new File( filePath ) ;
        if( !outputImage.exists( ) )
        {
            try
            {
                outputImage.createNewFile( ) ;
            }
            catch( IOException e )
            {
                e.printStackTrace( ) ;
            }
        }

        return filePath ;
    }

    /**
     * On API 24 and above the file is exposed as a content Uri through FileProvider with authority
     * "<package>.fileprovider", which the app manifest must declare for a path covering dirName;
     * older versions get a file Uri.
     */
    private Uri getPhotoUri( String filePath )
    {
        Uri imageUri ;

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N )
        {
            imageUri=FileProvider.getUriForFile( applicationContext,applicationContext.getPackageName()+".fileprovider", new File( filePath ) ) ;
        }
        else
        {
            imageUri=Uri.fromFile( new File( filePath ) ) ;
        }

        return imageUri;
    }

    /**
     * With the default name this yields dirName + "ticketP_cp_ticketP_ticketPhoto.png". With no
     * fixed name, a fresh timestamp name is used instead. The directory and an empty file are
     * created as in getPhotoPath.
     */
    private String getCompressPhotoUrl()
    {
        String compressFileName = compressFilePrefix + fileName ;
        if( StringUtils.isEmpty(fileName) )
        {
            compressFileName= compressFilePrefix + System.currentTimeMillis( ) + ".png";
        }
        String filePath = dirName+compressFileName ;

        File dirFile = new File( dirName ) ;
        if( !dirFile.exists( ) )
            dirFile.mkdirs( ) ;

        File outputImage = new File( filePath ) ;
        if( !outputImage.exists( ) )
        {
            try
            {
                outputImage.createNewFile( ) ;
            }
            catch( IOException e )
            {
                e.printStackTrace( ) ;
            }
        }

        return filePath ;
    }

    /**
     * Crop output uses the same naming as compressed copies, so with a fixed fileName the crop
     * result and its compressed copy resolve to the same file.
     */
    private String getCropPhotoUrl()
    {
           String filePath = getCompressPhotoUrl();

           return filePath ;
    }


    /**
     * 注意：使用BitmapFactory.Options
     *
     * @param generateThumb
     * @param width
     * @param height
     */
    public void setThumbNail( boolean generateThumb , int width , int height )
    {
        // The width and height are applied to the final image in onActivityResult, after any crop
        // or compression.
        this.generateThumb = generateThumb ;
        this.thumbWidth = width ;
        this.thumbHeight = height ;
    }

    /**
     * quality is the JPEG quality from 0 to 100 used by every save that reads compressQuality,
     * including the small bitmap taken from a camera result's extras.
     */
    public void compress( int quality , int maxWidth , int maxHeight )
    {
        compress = true ;
        this.compressQuality = quality ;
        this.compressMaxHeight = maxHeight ;
        this.compressMaxWidth = maxWidth ;
    }

    /**
     * 清除保存目录下的缓存图片
     */
    public void clearPhoto()
    {
        // Without storage write permission nothing is deleted, and no error is reported.
        if( PermissionChecker
                .checkSelfPermission( applicationContext , Manifest.permission.WRITE_EXTERNAL_STORAGE ) ==
                PermissionChecker.PERMISSION_GRANTED )
        {
            // Deletion runs on a ThreadManager thread, so files may still exist when clearPhoto
            // returns, and dirName is read when the task runs.
            ThreadManager.execute( new Runnable( )
            {
                @Override
                public void run( )
                {
                    try
                    {
                        File photoFile = new File( dirName ) ;
                        File[] files = photoFile.listFiles( new FilenameFilter( )
                        {
                            @Override
                            public boolean accept( File dir , String name )
                            {
                                return name.startsWith( filePrefix ) || name.startsWith( compressFilePrefix ) ;
                            }
                        } ) ;

                        // listFiles returns null when dirName is missing or is not a directory.
                        if( files != null && files.length > 0 )
                        {
                            for( File file : files )
                            {
                                // Only regular files are deleted; a directory whose name matches a
                                // prefix is left in place.
                                if( file.isFile( ) ) file.delete( ) ;
                            }

                            MTLogger.i( TAG , "clear history takephoto" ) ;
                        }
                    }
                    catch( Exception e )
                    {
                        // Any failure, such as a SecurityException from listing, is logged and the
                        // task simply ends.
                        logger.error( TAG , e.getMessage( ) , e ) ;
                    }
                }
            } ) ;




        }
    }


    /*******************camera|album**************************/

    /**
     * 调用系统camera app，请求调用方Activity实现onActivityResult<br/>
     *
     * @param activity    Context required
     */
    public void takePhotoFromCamera( Activity activity )
    {
            // The bare path is remembered so the camera result can be mapped back to this file,
            // while the camera itself receives the provider or file Uri.
            String filePath = getPhotoPath( ) ;
            photoUri = Uri.parse( filePath ) ;
            takePhotoFromCamera( activity , getPhotoUri( filePath ) ) ;
    }

    private static final void takePhotoFromCamera( Activity activity , Uri imageUri )
    {
        // Both storage and camera permission are required. Otherwise only an error is logged and
        // no activity starts, so onActivityResult is never reached, and the empty file created by
        // getPhotoPath remains.
        if( PermissionChecker
                .checkSelfPermission( activity , Manifest.permission.WRITE_EXTERNAL_STORAGE ) ==
                PermissionChecker.PERMISSION_GRANTED && PermissionChecker
                .checkSelfPermission( activity , Manifest.permission.CAMERA ) ==
                PermissionChecker.PERMISSION_GRANTED )
        {
            // 调用系统相机
            Intent intentCamera = new Intent( MediaStore.ACTION_IMAGE_CAPTURE ) ;


            // With EXTRA_OUTPUT the camera writes the full-size image to the given Uri; the flag
            // grants the camera app read access to that Uri.
            intentCamera.putExtra( MediaStore.EXTRA_OUTPUT , imageUri ) ;
            intentCamera.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION  ) ;

            activity.startActivityForResult( intentCamera , REQUEST_CODE_CAMERA ) ;
        }
        else
        {
            MTLogger.e( TAG , "当前没有权限不足" ) ;
        }
    }

    /**
     * 从相册获取图片，请求调用方Activity实现onActivityResult<br/>
     *
     * @param activity    Context required
     */
    public static final void takePhotoFromAlbum( Activity activity )
    {
        // Static, so it does not touch picker state; the chosen image comes back in
        // onActivityResult under REQUEST_CODE_ALBUM and is resolved from the result Intent's data.
        if( PermissionChecker
                .checkSelfPermission( activity , Manifest.permission.WRITE_EXTERNAL_STORAGE ) ==
                PermissionChecker.PERMISSION_GRANTED )
        {
            Intent intent = new Intent( Intent.ACTION_PICK ) ;

            intent.setType( "image/*" ) ;

            activity.startActivityForResult( intent , REQUEST_CODE_ALBUM ) ;
        }
        else
            MTLogger.e( TAG , "当前没有权限不足" ) ;
    }



    public void setPickerListener( PickerListener pickerListener )
    {
        this.pickerListener = pickerListener ;
    }

    /**
     * These four values become the crop Intent's aspectX, aspectY, outputX and outputY extras;
     * outputX is also the width above which a cropped image is compressed.
     */
    public static class CropImageConfig
    {
        int aspectX ;
        int aspectY ;
        int outputX ;
        int outputY ;

        /**
         * Sets the output size from the arguments and the aspect extras to fixed values.
         */
        public CropImageConfig( int outputX , int outputY )
        {
            this.outputX = outputX ;
            this.outputY = outputY ;

            this.aspectY = 999 ;
            this.aspectX = 998 ;

        }

        /**
         * A 1:1 aspect with a 100x100 output.
         */
        public CropImageConfig(  )
        {
            this.aspectX = 1 ;
            this.aspectY = 1 ;
            this.outputX = 100 ;
            this.outputY =  100;
        }
    }

    public void setCropImageConfig( CropImageConfig cropImageConfig )
    {
        this.cropImageConfig = cropImageConfig ;
    }

    /**
     * 内部调用Activity的ActivityResult
     * ticketPhoto and takePhoto
     *
     * @param resultCode
     * @param data
     */
    public void onActivityResult( Activity activity , int requestCode , int resultCode , Intent data )
    {
        /**
         * 获取bitmap
         */
        if( Activity.RESULT_OK == resultCode )
        {
            // Results other than RESULT_OK are ignored entirely, and the listener is not called.
            imagePath = pickPhotoUrlFromActivityForResult( requestCode , data , photoUri ) ;

            // When no path can be resolved, processing stops and the listener is not notified.
            if( imagePath == null ) return ;

            // Cropping takes two rounds: the camera or album result launches the crop activity and
            // returns, and the crop result re-enters this method to finish.
            if( cropImage )
            {
                /**
                 * 剪切图片
                 */
                if( requestCode != REQUEST_CODE_IMAGE_CROP )
                {
                    /**
                     * 旋转图片
                     */
                    rotateBitmapToZeroDegreeAndSave( imagePath ) ;

                    // The crop output goes to a file Uri and is stored in photoUri, so the crop
                    // result can be located when it returns.
                    photoUri = Uri.fromFile( new File( getCropPhotoUrl() ) ) ;

                    // The source is imagePath, which rotateBitmapToZeroDegreeAndSave may have just
                    // switched to the upright copy.
                    cropImageUri( activity , getPhotoUri( imagePath ) , photoUri , cropImageConfig ,
                            REQUEST_CODE_IMAGE_CROP ) ;

                    // The listener is not called yet; it runs when the crop result arrives.
                    return ;
                }
                else
                {
                    /**
                     * 处理crop后的bitmap
                     */
                    if( needCompressBitmapCompareWidth( imagePath , cropImageConfig.outputX ) )
                   imagePath =   compressPickPhotoBitmapByImagePath( imagePath , cropImageConfig.outputX ,
                            cropImageConfig.outputY ) ;

                }
            }

            /**
             * 需要压缩
             */
            else if( compress )
            {
                /**
                 * 压缩图片
                 */
                imagePath =   compressPickPhotoBitmapByImagePath( imagePath , compressMaxWidth ,
                        compressMaxHeight ) ;
            }

            /**
             * listen
             */
            if( pickerListener != null && imagePath != null )
            {
                // The thumbnail is taken from the final file, meaning the compressed copy when one
                // was written.
                Bitmap thumbnail = null ;
                /**
                 * 生成缩放后的bitmap
                 */
                if( generateThumb )
                    thumbnail =
                            BitmapHelper.extractThumbNail( imagePath , thumbWidth , thumbHeight , false ) ;

                // The final file's EXIF orientation is read again so the thumbnail matches the
                // upright image.
                int degree = getBitmapDegree( imagePath ) ;
                /**
                 * 把图片旋转为正的方向
                 */
                if( degree != 0 )
                    thumbnail = BitmapHelper.rotateBitmapByDegree( thumbnail , degree ) ;

                pickerListener.picker( imagePath , thumbnail ) ;
            }
        }
    }

    /**
     * Album results resolve the Uri in the result Intent. Camera results resolve the remembered
     * photoUri. Crop results try photoUri first and fall back to the Intent when the lookup fails
     * or returns the Uri text unchanged.
     */
    private String pickPhotoUrlFromActivityForResult( int requestCode , Intent data , Uri photoUri )
    {
        String imagePath = null ;
        switch( requestCode )
        {
            case REQUEST_CODE_ALBUM:
                imagePath = handleBitmapFromCamera( data ) ;
                break ;
            case REQUEST_CODE_CAMERA:
                imagePath = getFilePathByUri( applicationContext , photoUri ) ;
                break ;
            case REQUEST_CODE_IMAGE_CROP:
                imagePath = getFilePathByUri( applicationContext , photoUri ) ;
                // An unchanged Uri string means getFilePathByUri met an unknown scheme and
                // returned the Uri itself rather than a file path.
                if( imagePath == null || photoUri == null || imagePath
                        .equals( photoUri.toString( ) ) )
                    imagePath = handleBitmapFromCamera( data ) ;
                break ;
            // Unknown codes leave the path null, and the retry below still tries photoUri for any
            // code other than album, including requests this class did not start.
            default:
                break ;
        }


        /**
         * try to retry again
         */
        if (requestCode != REQUEST_CODE_ALBUM && imagePath == null && photoUri != null)
            imagePath = getFilePathByUri( applicationContext , photoUri ) ;

        return imagePath;
    }

    /**
     * Reads the source's EXIF rotation, then writes a downscaled, upright JPEG to the
     * compressed-copy path. Returns null when no file exists afterwards, because saveImageToFile
     * deletes its target on failure.
     */
    private String compressPickPhotoBitmapByImagePath( String imagePath ,
            int width , int height )
    {
        int degree = getBitmapDegree( imagePath ) ;

        String compressFilePath ;
            String finalPath=compressFilePath= getCompressPhotoUrl();

        compressBitmap( imagePath , finalPath , degree , width ,
                height ) ;

        if( !new File( compressFilePath ).exists( ) ) return null ;
        return compressFilePath;
    }

    /**
     * Only the imagePath field changes; the filepath argument is left as given. With a fixed
     * fileName, getPhotoPath names the same file the camera wrote, so that file is overwritten by
     * the upright copy.
     */
    private void rotateBitmapToZeroDegreeAndSave( String filepath )
    {
        // An upright copy is written at quality 99 to a picker file only when EXIF reports a
        // rotation, so the crop app receives upright pixels.
        int degree = getBitmapDegree( filepath ) ;
        if( degree != 0 )
        {
            Bitmap bm = BitmapFactory.decodeFile( filepath , new BitmapFactory.Options( ) ) ;
            Bitmap rm = BitmapHelper.rotateBitmapByDegree( bm , degree ) ;
            String target = getPhotoPath( ) ;
            saveImageToFile( rm , target , 99 ) ;
            // imagePath is switched only when the write succeeded, so a failed save keeps the
            // rotated original as the crop source.
            if( new File( target ).exists( ) ) imagePath = target ;
            MTLBitmapUtils.recycleBitmap( rm ) ;
            MTLBitmapUtils.recycleBitmap( bm ) ;
        }
    }

    /**
     * With inJustDecodeBounds only the header is read and no pixels are decoded. An unreadable
     * file leaves outWidth at -1, giving false. For example, a 1080-wide crop result compared with
     * outputX 300 gives true.
     */
    private boolean needCompressBitmapCompareWidth( String filepath , int width )
    {
        boolean compress = false ;
        BitmapFactory.Options options = new BitmapFactory.Options( ) ;
        try
        {
            options.inJustDecodeBounds = true ;
            MTLBitmapUtils.recycleBitmap( BitmapFactory.decodeFile( filepath , options ) ) ;
            if( options.outWidth > width ) compress = true ;
        }
        catch( Exception e )
        {
            e.printStackTrace( ) ;
        }

        return compress ;
    }

    private void compressBitmap( String filepath , String targetFilePath , int degree ,
            int cropWidth , int cropHeight )
    {
        // The image is downscaled through BitmapHelper and then rotated by the EXIF degree, so the
        // saved JPEG is upright.
        Bitmap tmpBitmap = BitmapHelper.extractThumbNail( filepath , cropHeight , cropWidth , false ) ;

        Bitmap rotateB = BitmapHelper.rotateBitmapByDegree( tmpBitmap , degree ) ;

        saveImageToFile( rotateB , targetFilePath , compressQuality ) ;

        MTLBitmapUtils.recycleBitmap( rotateB ) ;
    }

    /**
     * A result with a data Uri is resolved to a path. Without a Uri, the "data" extra bitmap is
     * saved as a JPEG to a picker file, and null is returned if that save left no file.
     */
    private String handleBitmapFromCamera( Intent data )
    {
        if( data == null ) return null ;
        Uri dataUri = data.getData( ) ;

        Bitmap bitmap = null ;
        String path = null ;
        if( dataUri == null )
        {
            BaseBundle bundle = data.getExtras( ) ;
            if( bundle != null )
            {
                bitmap = ( Bitmap ) bundle.get( "data" ) ;
                path = getPhotoPath( ) ;
                saveImageToFile( bitmap , path , compressQuality ) ;
                if( !new File( path ).exists( ) ) path = null ;
                MTLBitmapUtils.recycleBitmap( bitmap ) ;
            }
        }
        else
            path = getFilePathByUri( applicationContext , dataUri ) ;

        return path ;
    }

    /**
     * Always encodes as JPEG whatever the file extension, and truncates any existing file. On any
     * failure the target is deleted, so callers detect failure with File.exists.
     */
    private static void saveImageToFile( Bitmap bitmap , String targetFilePath ,
            int compressQuality )
    {
        OutputStream outputStream = null ;
        try
        {
            outputStream = new BufferedOutputStream( new FileOutputStream( targetFilePath , false ) ) ;
            if( !bitmap.compress( Bitmap.CompressFormat.JPEG , compressQuality , outputStream ) )
                throw new IOException( "compress failed" ) ;

            outputStream.flush( ) ;
        }
        catch( Exception e )
        {
            e.printStackTrace( ) ;
            new File( targetFilePath ).delete( ) ;
        }
        finally
        {
            // The stream is closed whether or not compression succeeded; a close error is only
            // logged.
            if( outputStream != null )
            {
                try
                {
                    outputStream.close( ) ;
                }
                catch( IOException e )
                {
                    logger.error( TAG , e.getMessage( ) , e ) ;
                }
            }
        }
    }

    /**
     * Dispatches on the Uri scheme, and any exception, including one from a null Uri, yields null.
     * A scheme-less value such as "/sdcard/a.png" takes the else branch and is returned unchanged.
     */
    private static String getFilePathByUri( final Context context , final Uri uri )
    {
        String path = null ;
        try
        {

            if( "file".equals( uri.getScheme( ) ) )
                path = getPathFromFile( context , uri ) ;
            else if( "content".equals( uri.getScheme( ) ) )
                path = getPathFromContent( context , uri ) ;
            else
            {
                logger.debug( TAG , "Uri Scheme:" + uri.getScheme( ) ) ;
                path = uri.toString( ) ;
            }
        }
        catch( Exception ex )
        {
            MTLogger.e( TAG , ex.getMessage( ) , ex ) ;
        }
        return path ;
    }

    /**
     * Decodes the path, so "%20" becomes a space, and looks up a MediaStore image row with the
     * same DATA value. The decoded path is returned when no row matches or the cursor is null.
     */
    private static String getPathFromFile( Context context , Uri uri )
    {
        String file_name = null ;
        ContentResolver contentResolver = context.getContentResolver( ) ;
        String filePath = uri.getEncodedPath( ) ;
        if( filePath == null ) return file_name ;

        String path = Uri.decode( filePath ) ;
        // falls back to the decoded path when MediaStore has no matching entry
        file_name = path ;
        StringBuffer buff = new StringBuffer( ) ;
        buff.append( "(" ).append( MediaStore.Images.ImageColumns.DATA ).append( "=" )
                .append( "?" ).append( ")" ) ;

        Cursor cursor = contentResolver.query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI ,
                new String[]{ MediaStore.Images.ImageColumns._ID , MediaStore.Images.ImageColumns.DATA } ,
                buff.toString( ) , new String[]{ path } , null ) ;
        if( cursor != null )
        {
            if( cursor.moveToFirst( ) )
            {
                cursor.getInt( cursor.getColumnIndex( MediaStore.Images.ImageColumns._ID ) ) ;
                file_name = cursor.getString( cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA ) ) ;
            }
        }

        if( cursor != null )
        {
            cursor.close( ) ;
        }
        return file_name ;
    }

    /**
     * Queries the content Uri for its DATA column. The result is null when the provider returns no
     * cursor or no row. A missing column makes getColumnIndexOrThrow throw, which getFilePathByUri
     * turns into null.
     */
    private static String getPathFromContent( Context context , Uri uri )
    {
        String fileName = null ;
        Cursor cursor = context.getContentResolver( )
                .query( uri , new String[]{ MediaStore.Images.Media.DATA } , null , null , null ) ;
        if( cursor != null )
        {
            if( cursor.moveToFirst( ) )
            {
                int index =
                        cursor.getColumnIndexOrThrow( MediaStore.Images.Media.DATA ) ;
                if( index > -1 )
                {
                    fileName = cursor.getString( index ) ;
                }
            }
            cursor.close( ) ;
        }
        return fileName ;
    }

    /**
     * Maps the EXIF orientation to a clockwise rotation of 90, 180 or 270. Normal, mirrored or
     * transposed orientations, a missing tag and read errors all give 0.
     */
    private static int getBitmapDegree( String filepath )
    {
        int degree = 0 ;
        ExifInterface exifInterface = null ;
        try
        {
            exifInterface = new ExifInterface( filepath ) ;
            switch( exifInterface
                    .getAttributeInt( ExifInterface.TAG_ORIENTATION , ExifInterface.ORIENTATION_NORMAL ) )
            {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90 ;
                    break ;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180 ;
                    break ;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270 ;
                    break ;
            }
        }
        catch( IOException e )
        {
            e.printStackTrace( ) ;
        }

        return degree ;
    }

    /**
     * Starts the crop activity with the given request code. The result is written to uri through
     * EXTRA_OUTPUT, and with return-data false no bitmap is expected in the extras, which the crop
     * branch of pickPhotoUrlFromActivityForResult falls back to only when needed.
     */
    private void cropImageUri( Activity activity , Uri data , Uri uri , CropImageConfig config ,
            int cropPhotoReq )
    {
        Intent intent = new Intent( "com.android.camera.action.CROP" ) ;

        intent.setDataAndType( data , "image/*" ) ;
        intent.putExtra( "crop" , "true" ) ;

        intent.putExtra( "aspectX" , config.aspectX ) ;
        intent.putExtra( "aspectY" , config.aspectY ) ;

        intent.putExtra( "outputX" , config.outputX ) ;
        intent.putExtra( "outputY" , config.outputY ) ;
        // With scale false, the output extras are passed without asking the crop app to upscale
        // smaller selections.
        intent.putExtra( "scale" , false ) ;

        /**
         * output save
         */
        intent.putExtra( MediaStore.EXTRA_OUTPUT , uri ) ;
        intent.putExtra( "return-data" , false ) ;
        intent.putExtra( "outputFormat" , Bitmap.CompressFormat.JPEG.toString( ) ) ;
        intent.putExtra( "noFaceDetection" , true ) ;

        // Grants the crop app read access to the source Uri, which is a FileProvider content Uri
        // on API 24 and above.
        intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION  ) ;

        activity.startActivityForResult( intent , cropPhotoReq ) ;
    }
}
