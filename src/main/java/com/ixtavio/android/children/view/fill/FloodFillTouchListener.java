/*
 * Lets the user colour regions of a view's background picture by touch, using flood fills over a
 * mutable copy of its bitmap, then checks the colouring against puzzle piece positions. onTouch
 * maps each touch to a bitmap pixel and either picks the fill colour from the bottom strip, fills
 * the touched region, or in edit mode restores a filled region. floodFill gives connected pixels
 * of similar colour a region id in regionMap, and paintRegion paints every pixel of that id in
 * fillColor, which callers set beforehand. checkPieces marks regions that break the expected
 * colouring in red stripes, and in edit mode marks matched ones green.
 */
package com.ixtavio.android.children.view.fill;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixtavio.android.children.view.point.geometry.PixelPoint;
import com.ixtavio.android.children.view.puzzle.AbstractPuzzleFragment;
import com.ixtavio.android.children.view.puzzle.PieceComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FloodFillTouchListener implements View.OnTouchListener {


	private boolean editMode;
	private View targetView;
	private Bitmap bitmap;
	private int [] pixels;
	private int fillColor= Color.WHITE;
	/**
	 * Indexed [x][y] in bitmap pixels: 0 is unvisited, -1 is waiting on the fill stack, and a
	 * positive value is a region id.
	 */
	private int [][] regionMap;
	private Button button;
	private List<TextView> textViews;
	private int nextRegionId = 1;
	/**
	 * touchedPoints hold bitmap pixels, while completedPoints hold board points that are turned
	 * into pixels by subtracting the view's position.
	 */
	private List<PixelPoint> touchedPoints = new ArrayList<PixelPoint>();
	private List<PixelPoint> completedPoints = new ArrayList<PixelPoint>();
	/**
	 * Maps a region id to the colour its pixels had when it was last filled; edit mode uses this
	 * to restore it.
	 */
	private Map <Integer, Integer> regionColors = new HashMap<Integer, Integer>();

	
	public FloodFillTouchListener(Button button, View targetView, List<TextView> textViews, boolean editMode) {
		this.button = button;
		this.targetView = targetView;
		this.textViews = textViews;
		this.editMode = editMode;
	
		bitmap = ((BitmapDrawable)targetView.getBackground()).getBitmap();
		// A writable copy is needed because every fill calls setPixel on this bitmap.
		bitmap = bitmap.copy(bitmap.getConfig(), true);
		pixels = new int[bitmap.getHeight() * bitmap.getWidth()];
		regionMap = new int[bitmap.getWidth()][bitmap.getHeight()];
		
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());  
		
		if(editMode == false){	
			fillColor = Color.WHITE;
		} else {
			fillColor = Color.GRAY;
		}
 	
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {

		int touchColor = 0;
		int tolerance = 50;

		//find the bounds based on the bitmap's size vs the view's size (scaling)
		int x = (int)((e.getX()/(v.getRight()-v.getLeft()))*bitmap.getWidth());
		int y = (int)((e.getY()/(v.getBottom()-v.getTop()))*bitmap.getHeight());

		//get the color that we touched

		touchColor = bitmap.getPixel(x, y);

		// In edit mode, touching a filled region repaints it in its saved colour, drops its
		// touched points and forgets it, leaving the fill colour grey again.
		if (editMode == true && regionColors.containsKey(regionMap[x][y])) {

			fillColor = regionColors.get(regionMap[x][y]);
			floodFill(x, y, touchColor, bitmap, 1);
			removeFromTouched(new PixelPoint(x,y));

			targetView.setBackground(new BitmapDrawable(targetView.getResources(), bitmap));

			fillColor = Color.GRAY;
			regionColors.remove(regionMap[x][y]);

		} else if ((!editMode && colorsMatch(bitmap.getPixel(x, y), fillColor))) {

		} else  if ((Color.blue(touchColor) < tolerance) && Color.red(touchColor) < tolerance && Color.green(touchColor) < tolerance){
			
		} else if (!editMode && ((float)y/bitmap.getHeight()) > 0.9f){
			button.setBackgroundColor(touchColor);
			fillColor = touchColor;
		} else if (!editMode || Color.blue(touchColor) > 230 && Color.red(touchColor) > 230 && Color.green(touchColor) > 230){
			touchedPoints.add(new PixelPoint(x,y));
			floodFill(x, y, touchColor, bitmap, 1);
			targetView.setBackground(new BitmapDrawable(targetView.getResources(), bitmap));
		}

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

	public boolean pushPixel(int x, int y, Bitmap bitmap, int[] stack, int stackPointer){
		boolean pushed = false;

		// Column 0, row 0 and pixels already in a region or on the stack (-1) are never pushed.
		if(x > 0 && y > 0 && x < bitmap.getWidth() && y < bitmap.getHeight() && regionMap[x][y] == 0) {
			stack[stackPointer] = x;
			stack[stackPointer + 1] = y;
			// Marking the pixel when it is pushed, rather than when it is popped, is what keeps
			// each pixel on the stack at most once.
			regionMap[x][y] = -1;
			pushed = true;
		}

		return pushed;
	}

	/**
	 * A pixel already in a region just repaints that whole region. Otherwise a new region grows
	 * from it, and with step 2 both the neighbour offsets and the painted columns skip every
	 * second pixel.
	 */
	public void floodFill(int x, int y, int touchColor, Bitmap bitmap, int step){

		if(regionMap[x][y] != 0){
			regionColors.put(regionMap[x][y], touchColor);
			paintRegion(bitmap, regionMap[x][y], step);
		} else {

			regionColors.put(nextRegionId, touchColor);
			// The stack holds x,y pairs, two ints per bitmap pixel, as a pixel is on it at most
			// once. A 100x50 bitmap gives 10000 ints.
			int[] stack = new int[bitmap.getHeight()*bitmap.getWidth()*2];
			int stackPointer = 0; //points at next free place on stack, two elements form a single position

			stack[stackPointer] = x;
			stack[stackPointer + 1] = y;
			stackPointer += 2;

			while(stackPointer > 0){
				stackPointer -= 2;
				x = stack[stackPointer];
				y = stack[stackPointer + 1];

				// Pixels match when every channel is within 50 of the touched colour. Only
				// matching pixels spread to their neighbours and are labelled.
				if(x > 0 && x < bitmap.getWidth() && y > 0 && y < bitmap.getHeight() &&
						colorsMatch(bitmap.getPixel(x, y), touchColor)){

					// diagonal neighbours are only followed outside edit mode
					int [] relativePosition = {-1,0,1};
					for(int dx : relativePosition) {
						for(int dy : relativePosition) {
							if(!(dx == 0 && dy == 0) && ((!editMode || (dx == 0 || dy == 0)))){
								stackPointer += pushPixel(x+dx*step, y+dy*step, bitmap, stack, stackPointer) ? 2 : 0;
							}
						}
					}

					regionMap[x][y] = nextRegionId;
				} else if (regionMap[x][y] == -1) {
					// Not of the touched colour: free for another fill.
					regionMap[x][y] = 0;
				}
			}
			// The new region is painted, then its id is used up, so ids run 1, 2, 3 and so on.
			paintRegion(bitmap, nextRegionId, step);
			nextRegionId ++;
		}
	}

	private boolean colorsMatch(int touchColor, int fillColor) {
		return Math.abs(Color.green(touchColor) - Color.green(fillColor)) < 50
				&& Math.abs(Color.red(touchColor) - Color.red(fillColor)) < 50
				&& Math.abs(Color.blue(touchColor) - Color.blue(fillColor)) < 50;
	}

	/**
	 * Scans the whole map on each call. Text views whose position relative to the target view
	 * equals a painted pixel's indices get the inverted fill colour.
	 */
	public void paintRegion(Bitmap bitmap, int regionId, int step){
		for(int i = 0; i < regionMap.length; i+=step){
			for(int j = 0; j < regionMap[i].length; j++){
				if(regionMap[i][j] == regionId){
					bitmap.setPixel(i, j, fillColor);
					//toroucher les textes
					for (TextView tv :  textViews){
						if((int)(tv.getX() - targetView.getX()) == i && (int)(tv.getY() - targetView.getY()) == j){
							tv.setTextColor(invertColor(fillColor));
						}
					}
				}
			}
		}
	}

	/**
	 * Board points of type-5 pieces are grouped by weight; each group is meant to lie in regions
	 * of one colour, or in edit mode in grey ones.
	 */
	public boolean checkPieces(List<PieceComponent> pieceComponents, AbstractPuzzleFragment fragment){

		Map<Integer, List<PixelPoint>> zones = new HashMap<Integer, List<PixelPoint>>();


		for(PieceComponent pc : pieceComponents){
			if(pc.getPiece().getType().intValue() == 5){
				if(zones.containsKey(pc.getPiece().getWeight()) == false){
					zones.put(pc.getPiece().getWeight(), new LinkedList<PixelPoint>());
				}

				zones.get(pc.getPiece().getWeight()).add(fragment.toBoardPoint(pc.getPiece().getAbscissa().doubleValue(), pc.getPiece().getOrdinate().doubleValue()));
			}

			targetView.setBackground(new BitmapDrawable(targetView.getResources(), bitmap));
		}

		boolean complete = true;
		// Only the regions found grey in this check are shown as completed.
		completedPoints.clear();


		for(Integer zone : zones.keySet()){			
			if (zones.get(zone).isEmpty() == false && editMode == false){

				// The first point after sorting supplies the reference colour for the group.
				Collections.sort(zones.get(zone));
				int mainColor = bitmap.getPixel((int)(zones.get(zone).get(0).x - targetView.getX()), (int)(zones.get(zone).get(0).y - targetView.getY()));

				for (PixelPoint pixel : zones.get(zone)){
					if(colorsMatch(mainColor, bitmap.getPixel((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY())))){

					} else {

						// A mismatched region is repainted white with step 1, then red with step
						// 2, so even columns turn red and odd columns stay white.
						fillColor = Color.WHITE;
						floodFill((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY()), bitmap.getPixel((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY())), bitmap, 1);
						fillColor = Color.RED;
						floodFill((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY()), bitmap.getPixel((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY())), bitmap, 2);

						complete = false;

					}
				}
			}
			
			// In edit mode, a grey point moves a touched point of the same region to completed.
			// Touched regions left over are striped red, and completed ones are striped green.
			if (!zones.get(zone).isEmpty() && editMode) {
				Collections.sort(zones.get(zone));
				for(PixelPoint pixel : zones.get(zone)){
					if(!colorsMatch(Color.GRAY, bitmap.getPixel((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY())))){
						fillColor = Color.WHITE;
						floodFill((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY()), bitmap.getPixel((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY())), bitmap, 1);
						fillColor = Color.RED;
						floodFill((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY()), bitmap.getPixel((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY())), bitmap, 2);
						complete = false;
					} else {
						moveToCompleted(pixel);
					}
				}

				for(PixelPoint pixel : touchedPoints){
					fillColor = Color.WHITE;
					floodFill((int)(pixel.x), (int)(pixel.y), bitmap.getPixel((int)(pixel.x), (int)(pixel.y)), bitmap, 1);
					fillColor = Color.RED;
					floodFill((int)(pixel.x), (int)(pixel.y), bitmap.getPixel((int)(pixel.x), (int)(pixel.y)), bitmap, 2);
				}
				
				for(PixelPoint pixel : completedPoints){
					fillColor = Color.WHITE;
					floodFill((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY()), bitmap.getPixel((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY())), bitmap, 1);
					fillColor = Color.GREEN;
					floodFill((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY()), bitmap.getPixel((int)(pixel.x - targetView.getX()), (int)(pixel.y - targetView.getY())), bitmap, 2);
				}
				
		
			}
		}
		

		targetView.setBackground(new BitmapDrawable(targetView.getResources(), bitmap));

		// Edit mode also requires every touched region to have been matched by a piece.
		return complete && (!editMode || touchedPoints.size() == 0);

	}
	
	/**
	 * The break is needed because removing from touchedPoints inside its for-each loop would throw
	 * ConcurrentModificationException on the next step. Only one touched point is moved per call.
	 */
	public void moveToCompleted(PixelPoint completed){
		for(PixelPoint touched : touchedPoints){
			if (regionMap[(int) touched.x][(int) touched.y] == regionMap[(int) (completed.x - targetView.getX())][(int) (completed.y - targetView.getY())]) {
				touchedPoints.remove(touched);
				completedPoints.add(completed);
				break;
			}
		}
	}
	
	/**
	 * The iterator's remove drops every touched point whose region matches that of the given
	 * pixel.
	 */
	public void removeFromTouched(PixelPoint removed){
		Iterator<PixelPoint> iterator = touchedPoints.iterator();
		while(iterator.hasNext()){
			PixelPoint touched = iterator.next();
			if (regionMap[(int) touched.x][(int) touched.y] == regionMap[(int) removed.x][(int) removed.y]) {
				iterator.remove();
			}
		}
	}
	
	/**
	 * Every region id from 1 up to nextRegionId − 1 is repainted white, but regionMap labels and
	 * regionColors are kept, so later touches reuse the same regions.
	 */
	public void reset(){

		fillColor = Color.WHITE;
		button.setBackgroundColor(Color.WHITE);

		for(int i = 1; i < nextRegionId; i++){
			paintRegion(bitmap, i, 1);
		}
		
		targetView.setBackground(new BitmapDrawable(targetView.getResources(), bitmap));
		
		fillColor = (editMode? Color.GRAY : Color.WHITE);
		touchedPoints.clear();
	}

	/**
	 * Flips each colour channel and keeps alpha, so 0xFF336699 becomes 0xFFCC9966.
	 */
	public static int invertColor(int color) {
		int a = Color.alpha(color);
		int r = Color.red(color) ^ 0xff;
		int g = Color.green(color)  ^ 0xff;
		int b = Color.blue(color) ^ 0xff;
		return Color.argb(a, r, g, b);
	}

}
