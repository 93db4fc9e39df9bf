/*
 * Reads packed integer data and images from bundled resources. readResource walks a file of
 * headered blocks to the requested 1-based block, leaves its dimensions in width, height and
 * depth, and decodes its run-length encoded values. The load and get methods reshape that result
 * into flatData, grid2D or grid3D, relying on the dimension fields set by that same read.
 * loadImages reads an image archive with a size table and decodes a range of its entries into a
 * caller's array.
 */
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class ResourceLoader {

   /**
    * Type byte of the last block header read; types 1, 2 and 3 carry one, two and three dimension
    * fields.
    */
   byte blockType;
   /**
    * Dimensions of the block last decoded by readResource; a dimension the block does not give
    * stays 1.
    */
   int width, height, depth;
   int[] flatData;
   int[][] grid2D;
   int[][][] grid3D;
   private static byte[] buffer;
   private static InputStream resourceStream;
   public int[] imageSizes;

   public void loadFlat(int resID) {
      flatData = readResource("/res/gamedata.c", resID);
   }

   public void loadGrid2D(int resID) {
      int[] intArray = readResource("/res/gamedata.c", resID);
      // Values are laid out row-major: with height 3, flat index 4 lands in grid2D[1][1].
      grid2D = new int[width][height];
      for (int x = 0; x < intArray.length; x++) {
         grid2D[x / height][x % height] = intArray[x];
      }
   }

   public void loadGrid3D(int resID) {
      int[] intArray = readResource("/res/gamedata.c", resID);
      int pos = 0;
      // The last index varies fastest, so pos steps through z, then y, then x.
      grid3D = new int[width][height][depth];
      for (int x = 0; x < width; x++) {
         for (int y = 0; y < height; y++) {
            for (int z = 0; z < depth; z++) {
               grid3D[x][y][z] = intArray[pos];
               pos++;
            }
         }
      }
   }

   public int[] getFlat(int resID) {
      loadFlat(resID);
      return flatData;
   }

   public int[][] getGrid2D(int resID) {
      loadGrid2D(resID);
      return grid2D;
   }

   public int[][][] getGrid3D(int resID) {
      loadGrid3D(resID);
      return grid3D;
   }

   public int[] readResource(String resource, int ID) {
      DataInputStream dataInput = new DataInputStream(getClass().getResourceAsStream(resource));
      try {
         int recSize = 0;

         blockType = 0;
         // Each pass reads one header and skips that block's recSize bytes unless it is the
         // requested one. With ID 3, blocks 1 and 2 are skipped and the loop stops after the third
         // header, leaving its dimensions set.
         do {
            width = 1;
            height = 1;
            depth = 1;
            blockType = dataInput.readByte();
            switch (blockType) {
               case 0x01:
                  // Header fields are 16-bit little-endian: the low byte unsigned, the high byte
                  // shifted left by 8.
                  width = (dataInput.readByte() & 0xFF) | (dataInput.readByte() << 8);
                  recSize = (dataInput.readByte() & 0xFF) | (dataInput.readByte() << 8);
                  break;
               case 0x02:
                  width = (dataInput.readByte() & 0xFF) | (dataInput.readByte() << 8);
                  height = (dataInput.readByte() & 0xFF) | (dataInput.readByte() << 8);
                  recSize = (dataInput.readByte() & 0xFF) | (dataInput.readByte() << 8);
                  break;
               case 0x03:
                  width = (dataInput.readByte() & 0xFF) | (dataInput.readByte() << 8);
                  height = (dataInput.readByte() & 0xFF) | (dataInput.readByte() << 8);
                  depth = (dataInput.readByte() & 0xFF) | (dataInput.readByte() << 8);
                  recSize = (dataInput.readByte() & 0xFF) | (dataInput.readByte() << 8);
                  break;
            }
            if (ID != 1) {
               dataInput.readFully(new byte[recSize]);
            }
         } while (ID-- != 1);

         byte value;
         int pos, repeat, num;
         // The decoded length is the product of the three dimensions.
         int[] data = new int[width * height * depth];
         for (pos = 0; pos < data.length; pos++) {
            value = dataInput.readByte();
            // A 0x80 byte is an escape whose next byte selects a run type; any other byte is
            // stored as a signed value.
            if (value == (byte) 0x80) {
               value = dataInput.readByte();
               switch (value) {
                  // Type 2: a count byte followed by that many 16-bit little-endian values.
                  case 2:
                     repeat = dataInput.readByte();
                     for (num = 1; num <= repeat; num++) {
                        value = dataInput.readByte();
                        data[pos] = (value & 0xFF) | (dataInput.readByte() << 8);
                        pos++;
                     }
                     // Steps back one because the outer loop increments pos again.
                     pos--;
                     break;
                  // Type 3: a count byte, then one byte value repeated; count 4 with value 7 fills
                  // four slots with 7.
                  case 3:
                     repeat = dataInput.readByte();
                     value = dataInput.readByte();
                     for (num = 1; num <= repeat; num++) {
                        data[pos] = value;
                        pos++;
                     }
                     pos--;
                     break;
               }
            } else {
               data[pos] = value;
            }
         }
         return data;
      } catch (EOFException eof) {
      } catch (IOException exception) {
         exception.printStackTrace();
      } finally {
         try {
            dataInput.close();
         } catch (IOException exception) {
            exception.printStackTrace();
         }
      }
      // Reached only after an exception, including running out of data, so callers then get null.
      return null;
   }

   public void loadImages(Image[] images, String file, int startAt, int numImages) {
      int i = 0;
      try {
         resourceStream = getClass().getResourceAsStream(file);
         DataInputStream dis = new DataInputStream(resourceStream);
         // Archive layout: one unsigned count byte, a 16-bit little-endian size per image, then
         // the images, each followed by one extra byte.
         int iNumImages = dis.readUnsignedByte();
         imageSizes = new int[iNumImages];
         for (i = 0; i < iNumImages; i++) {
            imageSizes[i] = (dis.readByte() & 0xFF) | (dis.readByte() << 8);
         }
         // Skipping an earlier image consumes its size plus its trailing byte.
         for (i = 0; i < startAt; i++) {
            dis.readFully(new byte[imageSizes[i] + 1]);
         }
         for (i = 0; i < numImages; i++) {
            // Decoded images are stored from images[0] onward, whatever startAt is.
            buffer = new byte[imageSizes[startAt + i]];
            dis.readFully(buffer);
            images[i] = Image.createImage(buffer, 0, buffer.length);
            dis.readByte();  // skip the byte that follows each image
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   public Image loadImageAt(String file, int startAt, int numImages) {
      Image[] images = new Image[1];
      loadImages(images, file, startAt, numImages);
      return images[0];
   }

   /**
    * Decodes the image at index, or returns null if loading failed.
    */
   public Image loadImage(String file, int index) {
      Image[] images = new Image[1];
      loadImages(images, file, index, 1);
      return images[0];
   }

}
