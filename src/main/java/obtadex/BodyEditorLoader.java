package obtadex;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Reads body outlines from a JSON file of the form {"name": [[x1, y1, x2, y2, ...], ...]}: each
 * named body is a list of convex polygons, in units that attachFixture scales to world units.
 */
public class BodyEditorLoader {
	private JsonValue bodies;

	public BodyEditorLoader(FileHandle file) {
		bodies = new JsonReader().parse(file);
	}

	public void attachFixture(Body body, String name, FixtureDef fd, float scale) {
		// One shape serves every polygon. Box2D copies the shape into each fixture, so it can be
		// set again and is disposed once at the end.
		PolygonShape shape = new PolygonShape();
		fd.shape = shape;
		// A name that is not in the file gives null, and the loop then throws a
		// NullPointerException.
		for (JsonValue polygon : bodies.get(name)) {
			float[] vertices = polygon.asFloatArray();
			for (int i = 0; i < vertices.length; i++)
				vertices[i] *= scale;
			shape.set(vertices);
			body.createFixture(fd);
		}
		shape.dispose();
	}
}
