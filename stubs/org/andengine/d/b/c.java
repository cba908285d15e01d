// Stands in for AndEngine's TMXLoader: parses a TMX file from the assets (org.w3c DOM) into the map's size,
// tile sets and object groups; tile layers are not read (nothing is drawn).
package org.andengine.d.b;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import android.content.res.AssetManager;

public class c {
	/** ITMXTilePropertiesListener: tile properties are not read, so it has nothing to implement. */
	public interface a_2 {
	}

	private final AssetManager assetManager;
	private final org.andengine.opengl.c.e textureManager;
	private final org.andengine.opengl.c.f textureOptions;

	/**
	 * Unlike AndEngine's TMXLoader, which keeps the vertex buffer manager for building tile layers
	 * and reports tiles with properties to the listener, this stub ignores both arguments.
	 */
	public c(final AssetManager assetManager, final org.andengine.opengl.c.e textureManager,
			final org.andengine.opengl.c.f textureOptions, final org.andengine.opengl.d.e vbom,
			final a_2 listener) {
		this.assetManager = assetManager;
		this.textureManager = textureManager;
		this.textureOptions = textureOptions;
	}

	/** loadFromAsset */
	public n a(final String path) throws org.andengine.d.b.a.a.b {
		try (InputStream in = this.assetManager.open(path)) {
			final Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement();
			if (!"map".equals(map.getTagName())) {
				throw new IllegalArgumentException("no <map> element");
			}
			final n tiledMap = new n(number(map, "width"), number(map, "height"), number(map, "tilewidth"),
					number(map, "tileheight"));
			for (final Element child : children(map, null)) {
				if ("tileset".equals(child.getTagName())) {
					final Element image = first(child, "image");
					// The tileset texture only takes its size from the image element's width and
					// height attributes; no image file is read, whereas AndEngine loads the
					// tileset's source image into the texture.
					final org.andengine.opengl.c.d texture = new org.andengine.opengl.c.d(this.textureManager,
							number(image, "width"), number(image, "height"), this.textureOptions);
					texture.f();
					tiledMap.e.add(new m(texture));
				} else if ("objectgroup".equals(child.getTagName())) {
					final e group = new e(child.getAttribute("name"));
					for (final Element object : children(child, "object")) {
						final d mapObject = new d(number(object, "x"), number(object, "y"), number(object, "width"),
								number(object, "height"));
						final Element properties = first(object, "properties");
						if (properties != null) {
							for (final Element property : children(properties, "property")) {
								mapObject.e.add(new g(property.getAttribute("name"),
										property.hasAttribute("value") ? property.getAttribute("value")
												: property.getTextContent()));
							}
						}
						group.b.add(mapObject);
					}
					tiledMap.g.add(group);
				}
			}
			return tiledMap;
		} catch (final Exception e) {
			throw new org.andengine.d.b.a.a.b("Could not load TMX file: " + path, e);
		}
	}

	/** an int attribute (Tiled may write pixel values with a fraction); 0 when absent */
	private static int number(final Element element, final String name) {
		if (element == null || !element.hasAttribute(name)) {
			return 0;
		}
		return (int) Float.parseFloat(element.getAttribute(name));
	}

	private static Element first(final Element parent, final String tag) {
		final java.util.List<Element> found = children(parent, tag);
		return found.isEmpty() ? null : found.get(0);
	}

	private static java.util.List<Element> children(final Element parent, final String tag) {
		final java.util.ArrayList<Element> result = new java.util.ArrayList<Element>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && (tag == null || tag.equals(((Element) node).getTagName()))) {
				result.add((Element) node);
			}
		}
		return result;
	}
}
